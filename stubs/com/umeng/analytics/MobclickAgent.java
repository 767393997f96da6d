package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics: reports nothing. */
public class MobclickAgent {
	public static void onError(Context pContext) {
	}

	public static void onResume(Context pContext) {
	}

	public static void onPause(Context pContext) {
	}
}
