package com.umeng.update;

import android.content.Context;

/** Stand-in for Umeng's update check: asks no server. */
public class UmengUpdateAgent {
	public static void update(Context pContext) {
	}
}
