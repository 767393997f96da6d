/*
 * Hands out one shared instance that only logs the calling activity's class name.
 */
package umeng.game.recommend.china;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Umeng's recommendation ads: logs. */
public class UmDataLoadManager {
	private static final UmDataLoadManager sInstance = new UmDataLoadManager();

	public static UmDataLoadManager getInstance() {
		return sInstance;
	}

	public void recommendApps(Activity pActivity) {
		Log.d("UmDataLoadManager", pActivity.getClass().getName());
	}
}
