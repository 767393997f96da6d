package org.andengine.audio.music;

/** Stand-in for AndEngine's Music: keeps whether it plays. */
public class Music {
	private boolean mPlaying;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void setLooping(boolean pLooping) {
	}
}
