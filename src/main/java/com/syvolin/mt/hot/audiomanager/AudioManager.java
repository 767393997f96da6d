/*
 * Keeps one on/off audio setting in the default preferences, on unless saved otherwise, and starts
 * or pauses the background music to match; every check reads the preferences again instead of
 * caching.
 */
package com.syvolin.mt.hot.audiomanager;

import com.syvolin.mt.hot.config.SharePreferenceUtil;
import com.syvolin.mt.hot.manager.ResourceManager;
import com.syvolin.mt.hot.util.GameContants;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;

/** Plays the music and the effects while the audio setting, kept in preferences, is on. */
public class AudioManager {
	private static final String AUDIO_ON = "audio_on";
	private static final AudioManager sInstance = new AudioManager();

	public static AudioManager getInstance() {
		return sInstance;
	}

	public boolean isAudioOn() {
		return new SharePreferenceUtil(GameContants.sMainActivity).getBoolean(AUDIO_ON, true);
	}

	public void setAudioOn(boolean on) {
		// Saved before playBackgroundSound, which reads the setting back and plays only when it is
		// on.
		new SharePreferenceUtil(GameContants.sMainActivity).saveBoolean(AUDIO_ON, on);
		if (on) {
			playBackgroundSound();
		} else {
			stopBackgroundSound();
		}
	}

	public void playBackgroundSound() {
		Music music = ResourceManager.getInstance().mAudioResource.mBackgroundMusic;
		// Skipped when already playing, so repeated calls leave the running track alone.
		if (isAudioOn() && !music.isPlaying()) {
			music.play();
		}
	}

	public void stopBackgroundSound() {
		Music music = ResourceManager.getInstance().mAudioResource.mBackgroundMusic;
		if (music.isPlaying()) {
			music.pause();
		}
	}

	// The sound is null until loaded.
	public void playGameEffectSound(Sound sound) {
		if (sound != null && isAudioOn()) {
			sound.play();
		}
	}
}
