// Plain stand-in for AndEngine's Music: no playback, state only (playing, looping).
package org.anddev.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private boolean mPlaying;
	private boolean mLooping;

	Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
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

	public void release() {
		this.mPlaying = false;
		this.mMusicManager.remove(this);
	}
}
