// Plain stand-in for AndEngine's Sound: no playback, state only (playing, looping).
package org.anddev.andengine.audio.sound;

public class Sound {
	private boolean mPlaying;
	private boolean mLooping;

	Sound() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}
}
