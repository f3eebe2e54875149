// Plain stand-in for AndEngine's Music: no playback, state only (playing, looping).
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music() {
	}

	public void resume() {
		this.play();
	}

	public void stop() {
		this.pause();
	}

	public void release() {
		this.pause();
	}
}
