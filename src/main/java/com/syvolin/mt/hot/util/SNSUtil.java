package com.syvolin.mt.hot.util;

import android.content.Context;
import android.content.Intent;

/** Shares a text through whichever app the user picks. */
public class SNSUtil {
	public static void share(Context context, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, subject));
	}
}
