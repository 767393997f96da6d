/*
 * Decides when to ask the user for a store rating and handles the answer, with all counters kept
 * by RatingConfig so they persist between runs. Each rating() call does nothing once the user has
 * rated or has postponed the prompt MAX_SHOW_RECOMMEND_DIALOG times. Otherwise it counts a run and
 * shows a two-button dialog on every fifth counted run. "Rate" marks the app as rated and opens
 * its store page; "Rate Later" adds to the postpone count.
 */
package com.syvolin.mt.hot.util.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class RatingUtil {

    private static RatingUtil sRatingUtil;
    private Context mContext;

    RatingConfig mRatingConfig;

    private static final int APP_LAUNCH_RECOMMEND_TIMES = 3;
    private static final int MAX_RECOMMEND_TIME = 6;
    private static final long DELAY_TIME = 1000;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    public RatingUtil(Context context) {
        mContext = context;
        mRatingConfig = new RatingConfig(mContext);
    }

    public void rating() {
        if (!mRatingConfig.isHasRating()) {
            // Once the prompt has been put off MAX_SHOW_RECOMMEND_DIALOG times, it stops.
            if (mRatingConfig.getRecommendDialogShowedTimes() >= mRatingConfig.MAX_SHOW_RECOMMEND_DIALOG) {
                return;
            }

            // The run is counted before the modulo test, so the first prompt comes on the fifth
            // counted call (5 % 5 == 0), then on the 10th, the 15th and so on.
            mRatingConfig.increateAppRunTimes();
            if (mRatingConfig.getAppRunTimes()
                    % mRatingConfig.MAX_APP_RUNE_TIME_SHOW_RECOMMEND_DIALOG == 0) {
                showRecommendDialog("Rating Me",
                        "Dear users,If you like this game, Please give us 5 stars, Your sustained support is the source of our improvement!");
            }
        }
    }

    /**
     * Only the two buttons change state; closing the dialog any other way leaves both counters as
     * they were.
     */
    private void showRecommendDialog(String title, String mesasge) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(mesasge)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the store is opened, so rating() stays quiet
                        // from now on even if no store app can be found.
                        mRatingConfig.setHasRating();
                        doRating(mContext, mContext.getPackageName());
                    }
                })
                .setNegativeButton("Rate Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRatingConfig.increateRecommendDialogShowedTimes();
                    }
                })
                .show();
    }

    /**
     * The market: URI is handled only by an installed store app; with none, startActivity throws,
     * and the catch shows a short toast instead.
     */
    private void doRating(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            context.startActivity(it);
        } catch (Exception e) {
            Toast.makeText(context, "No Market Client", Toast.LENGTH_SHORT).show();
        }

    }

}
