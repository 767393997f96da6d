/*
 * Base for the game's screens: each keeps a full-camera black rectangle that a fade puts on top
 * and animates over 0.3 seconds, opaque to clear when shown and clear to opaque when dismissed.
 * While a fade runs, every button made by createButton ignores touches, and subclasses read the
 * same flag through isPlayingAnimation. Buttons send their action ID to onButtonClick for
 * subclasses to handle, and refreshAudioButton ties an audio button to AudioManager's saved
 * setting.
 */
package com.syvolin.mt.hot.entity;

import android.view.KeyEvent;

import com.syvolin.mt.hot.MainActivity;
import com.syvolin.mt.hot.audiomanager.AudioManager;
import com.syvolin.mt.hot.manager.ResourceManager;
import com.syvolin.mt.hot.util.GameContants;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/** A screen that fades in and out under a black mask; its buttons wait for the fade to end. */
public abstract class MTAnimationScene extends Scene {
	private static final float ANIMATION_DURATION = 0.3f;
	protected final MainActivity mMainActivity;
	private final Rectangle mMask;
	private boolean mPlayingAnimation;

	public interface MTSceneChangeAnimationListener {
		void onSceneChangeAnimationStart();

		void onSceneChangeAnimationEnd();
	}

	public MTAnimationScene(MainActivity mainActivity) {
		mMainActivity = mainActivity;
		mMask = new Rectangle(0, 0, GameContants.CAMERA_WIDTH, GameContants.CAMERA_HEIGHT, mMainActivity.getVertexBufferObjectManager());
		mMask.setColor(0, 0, 0);
	}

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public boolean isPlayingAnimation() {
		return mPlayingAnimation;
	}

	public void startSwitchSceneDisplayAnimation(MTSceneChangeAnimationListener listener) {
		startAnimation(1, 0, listener);
	}

	public void startSwitchSceneDismissAnimation(MTSceneChangeAnimationListener listener) {
		startAnimation(0, 1, listener);
	}

	private void startAnimation(final float fromAlpha, final float toAlpha, final MTSceneChangeAnimationListener listener) {
		mPlayingAnimation = true;
		// Detaching then attaching moves the mask to the last child, so it covers everything added
		// since the previous fade.
		mMask.detachSelf();
		mMask.setAlpha(fromAlpha);
		attachChild(mMask);
		if (listener != null) {
			listener.onSceneChangeAnimationStart();
		}
		registerUpdateHandler(new IUpdateHandler() {
			private float mElapsed;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Clamping makes the last step land exactly on toAlpha and lets the equality test
				// end the fade; with 0.016 s ticks, the nineteenth reaches 0.304 and is clamped to
				// 0.3.
				mElapsed = Math.min(mElapsed + pSecondsElapsed, ANIMATION_DURATION);
				mMask.setAlpha(fromAlpha + (toAlpha - fromAlpha) * mElapsed / ANIMATION_DURATION);
				if (mElapsed == ANIMATION_DURATION) {
					unregisterUpdateHandler(this);
					// The mask stays attached afterwards, clear after a display fade and opaque
					// after a dismiss.
					mPlayingAnimation = false;
					if (listener != null) {
						listener.onSceneChangeAnimationEnd();
					}
				}
			}
		});
	}

	/**
	 * Clears only this scene's own handlers and touch areas; buttons registered on another parent
	 * scene stay registered there.
	 */
	public void recycle() {
		clearUpdateHandlers();
		clearTouchAreas();
	}

	protected void onButtonClick(int actionID) {
	}

	// A blue box in parent with a word on it; a touch reports actionID to onButtonClick.
	protected Rectangle createButton(Scene parent, float x, float y, float width, float height, String label, final int actionID) {
		Rectangle button = new Rectangle(x, y, width, height, mMainActivity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the press acts, so one tap clicks once; returning true claims the touch
				// even while a fade blocks the click.
				if (pSceneTouchEvent.isActionDown() && !mPlayingAnimation) {
					AudioManager.getInstance().playGameEffectSound(ResourceManager.getInstance().mAudioResource.mButton);
					onButtonClick(actionID);
				}
				return true;
			}
		};
		button.setColor(0.2f, 0.4f, 0.8f);
		// The label is child 0, which refreshAudioButton reads back through getChildByIndex(0).
		button.attachChild(new Text(20, 20, ResourceManager.getInstance().mLoadingSceneResource.mFont, label, 16, mMainActivity.getVertexBufferObjectManager()));
		parent.attachChild(button);
		parent.registerTouchArea(button);
		return button;
	}

	// Shows the audio setting on button, amber when on and grey when off; switches it first if asked.
	protected void refreshAudioButton(Rectangle button, boolean switchAudio) {
		AudioManager audioManager = AudioManager.getInstance();
		if (switchAudio) {
			audioManager.setAudioOn(!audioManager.isAudioOn());
		}
		boolean on = audioManager.isAudioOn();
		((Text) button.getChildByIndex(0)).setText(on ? "Audio: On" : "Audio: Off");
		button.setColor(on ? 0.8f : 0.4f, on ? 0.5f : 0.4f, on ? 0.1f : 0.4f);
	}
}
