/*
 * Builds the main menu: five labelled buttons pass fixed action IDs to the listener, and a sixth,
 * the audio button, switches the saved audio setting itself and redraws its label.
 * setOnHomeActionListener must run before a labelled button is tapped, since onButtonClick calls
 * the listener without a null check.
 */
package com.syvolin.mt.hot;

import android.view.KeyEvent;

import com.syvolin.mt.hot.entity.MTAnimationScene;

import org.andengine.entity.primitive.Rectangle;

/** The main menu: its buttons report action IDs, but the audio button acts itself. */
public class HomeScene extends MTAnimationScene {
	private static final String[] LABELS = {"1 Player", "2 Players", "Levels", "More Apps", "Share"};
	/**
	 * Paired by index with LABELS, so "1 Player" reports 5 and "Levels" reports 0.
	 */
	private static final int[] ACTION_IDS = {5, 6, 0, 3, 4};
	private OnHomeActionListener mOnHomeActionListener;
	private Rectangle mAudioButton;

	public interface OnHomeActionListener {
		void onHomeActionClick(int actionID);
	}

	public HomeScene(MainActivity mainActivity) {
		super(mainActivity);
	}

	public void createScene() {
		for (int i = 0; i < LABELS.length; i++) {
			createButton(this, 120, 150 + i * 100, 240, 80, LABELS[i], ACTION_IDS[i]);
		}
		mAudioButton = createButton(this, 120, 650, 240, 80, "", -1);
		refreshGameAudioState();
	}

	public void setOnHomeActionListener(OnHomeActionListener listener) {
		mOnHomeActionListener = listener;
	}

	public void refreshGameAudioState() {
		refreshAudioButton(mAudioButton, false);
	}

	@Override
	protected void onButtonClick(int actionID) {
		// Only the audio button has a negative ID, -1.
		if (actionID < 0) {
			refreshAudioButton(mAudioButton, true);
		} else {
			mOnHomeActionListener.onHomeActionClick(actionID);
		}
	}

	// Back leaves the game.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		mMainActivity.finish();
		return true;
	}
}
