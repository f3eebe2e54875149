// Plain stand-in for AndEngine's SoundManager: keeps the Sounds made for it.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public int getSoundCount() {
		return this.mSounds.size();
	}
}
