/*
 * Wraps the app's default SharedPreferences for int and boolean settings; each save commits
 * synchronously.
 */
package com.syvolin.mt.hot.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and writes the game's settings in the default preferences file. */
public class SharePreferenceUtil {
	private final SharedPreferences mSharedPreferences;

	public SharePreferenceUtil(Context context) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	public void saveInt(String key, int value) {
		// commit writes before returning and reports success as a boolean, which is not read here.
		mSharedPreferences.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mSharedPreferences.getBoolean(key, defValue);
	}

	public void saveBoolean(String key, boolean value) {
		mSharedPreferences.edit().putBoolean(key, value).commit();
	}
}
