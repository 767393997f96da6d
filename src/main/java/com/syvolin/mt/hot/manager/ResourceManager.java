/*
 * One shared instance holds the font, read whenever a scene builds a Text, and the background
 * music and button sound, loaded by the loading scene. Both loaders take the activity from
 * GameContants, so initContants must have run first.
 */
package com.syvolin.mt.hot.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.syvolin.mt.hot.MainActivity;
import com.syvolin.mt.hot.util.GameContants;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;

import java.io.IOException;

/** The font every scene writes with, loaded first, and the audio, loaded by the loading scene. */
public class ResourceManager {
	private static final ResourceManager sInstance = new ResourceManager();
	public final LoadingSceneResource mLoadingSceneResource = new LoadingSceneResource();
	public final AudioResource mAudioResource = new AudioResource();

	public static ResourceManager getInstance() {
		return sInstance;
	}

	public class LoadingSceneResource {
		public Font mFont;

		public void loadResource() {
			MainActivity activity = GameContants.sMainActivity;
			mFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.DEFAULT_BOLD, 32, true, Color.WHITE);
			mFont.load();
		}
	}

	public class AudioResource {
		public Music mBackgroundMusic;
		public Sound mButton;

		public void loadResource() {
			MainActivity activity = GameContants.sMainActivity;
			try {
				// A failure ends the block early: if the music fails, mButton is never set and
				// stays null, which playGameEffectSound checks for.
				mBackgroundMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "mfx/background.wav");
				// Looping is set here, so the music restarts itself once begun.
				mBackgroundMusic.setLooping(true);
				mButton = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mfx/button.wav");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
