package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush client: a push arrives as the ACTION_MESSAGE_RECEIVED broadcast. */
public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static void setDebugMode(boolean pDebugMode) {
	}

	public static void init(Context pContext) {
	}
}
