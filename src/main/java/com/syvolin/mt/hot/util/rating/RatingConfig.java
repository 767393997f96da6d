/*
 * Keeps the rating prompt's state in preferences through SharePreferenceUtil: a has-rated flag, a
 * counted-run total and a count of postponed prompts, stored under the three keys below. The
 * getters fall back to 0 or false when a key was never saved. The increment methods read the
 * stored value and write back one more. The int constants are the limits that the prompt logic
 * checks.
 */
package com.syvolin.mt.hot.util.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syvolin.mt.hot.config.SharePreferenceUtil;

public class RatingConfig {

    // 是否打过分
    public static final String IS_HAS_RATING = "has_rating";
    // 运行了多少次
    public static final String APP_RUN_TIMES = "app_run_times";
    // 打开多少次推荐对话框
    public static final String RECOMMEND_DIALOG_SHOWED_TIMES = "recommend_dialog_showed_times";
    // 最多打开多少次推荐对话框
    public static final int MAX_SHOW_RECOMMEND_DIALOG = 4;
    // 每运行多少次查看是否显示推荐打分对话框
    public static final int MAX_APP_RUNE_TIME_SHOW_RECOMMEND_DIALOG = 5;

    SharePreferenceUtil mSharePreferenceUtil;
    SharedPreferences mSharedPreferences;

    public RatingConfig(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSharePreferenceUtil = new SharePreferenceUtil(context);
    }

    public int getAppRunTimes() {
        return mSharePreferenceUtil.getInt(APP_RUN_TIMES, 0);
    }

    public int getRecommendDialogShowedTimes() {
        return mSharePreferenceUtil.getInt(RECOMMEND_DIALOG_SHOWED_TIMES, 0);
    }

    public boolean isHasRating() {
        return mSharePreferenceUtil.getBoolean(IS_HAS_RATING, false);
    }

    /**
     * The flag is only ever set to true; nothing in this class clears it.
     */
    public void setHasRating() {
        mSharePreferenceUtil.saveBoolean(IS_HAS_RATING, true);
    }

    /**
     * The new count is the stored value plus one, so a missing key gives 1 and a stored 4 gives 5.
     */
    public void increateAppRunTimes() {
        mSharePreferenceUtil.saveInt(APP_RUN_TIMES, getAppRunTimes() + 1);
    }

    public void increateRecommendDialogShowedTimes() {
        mSharePreferenceUtil.saveInt(RECOMMEND_DIALOG_SHOWED_TIMES,
                getRecommendDialogShowedTimes() + 1);
    }
}
