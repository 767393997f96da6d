/*
 * Shows three level buttons whose action IDs are the level numbers, 1 to 3, and hands each tap
 * straight to the listener, which must be set first; Back returns to the main scene unless a fade
 * is running.
 */
package com.syvolin.mt.hot;

import android.view.KeyEvent;

import com.syvolin.mt.hot.entity.MTAnimationScene;

/** Level select: one button a level, 1 to 3. */
public class LevelScene extends MTAnimationScene {
	private OnGameLevelSelectedListener mOnGameLevelSelectedListener;

	public interface OnGameLevelSelectedListener {
		void onGameLevelSelected(int levelIndex);
	}

	public LevelScene(MainActivity mainActivity) {
		super(mainActivity);
	}

	public void createScene() {
		for (int level = 1; level <= 3; level++) {
			// Level 1 sits at y 270 and level 3 at y 510.
			createButton(this, 120, 150 + level * 120, 240, 80, "Level " + level, level);
		}
	}

	public void setOnGameLevelSelectedListener(OnGameLevelSelectedListener listener) {
		mOnGameLevelSelectedListener = listener;
	}

	@Override
	protected void onButtonClick(int level) {
		mOnGameLevelSelectedListener.onGameLevelSelected(level);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!isPlayingAnimation()) {
			mMainActivity.showMainSceneFromMainLevelChooseScene();
		}
		return true;
	}
}
