package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound. */
public class Sound {
	public void play() {
	}
}
