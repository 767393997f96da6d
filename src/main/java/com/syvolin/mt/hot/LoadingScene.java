/*
 * Draws a fixed "Loading" label; loadResource loads the audio synchronously between the listener's
 * start and finish calls, so the listener must be set before it runs.
 */
package com.syvolin.mt.hot;

import android.view.KeyEvent;

import com.syvolin.mt.hot.entity.MTAnimationScene;
import com.syvolin.mt.hot.manager.ResourceManager;

import org.andengine.entity.text.Text;

/** Shown while the audio loads; the listener hears when loading starts and ends. */
public class LoadingScene extends MTAnimationScene {
	private MTLoadingListener mMTLoadingListener;

	public interface MTLoadingListener {
		void onStartLoading();

		void onFinishLoading();
	}

	public LoadingScene(MainActivity mainActivity) {
		super(mainActivity);
	}

	public void createScene() {
		attachChild(new Text(170, 380, ResourceManager.getInstance().mLoadingSceneResource.mFont, "Loading", 16, mMainActivity.getVertexBufferObjectManager()));
	}

	public void setMTLoadingListener(MTLoadingListener listener) {
		mMTLoadingListener = listener;
	}

	public void loadResource() {
		mMTLoadingListener.onStartLoading();
		// A failed asset is caught inside, so onFinishLoading still runs, though the music or
		// sound may then be null.
		ResourceManager.getInstance().mAudioResource.loadResource();
		mMTLoadingListener.onFinishLoading();
	}

	// Back is swallowed while loading.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
}
