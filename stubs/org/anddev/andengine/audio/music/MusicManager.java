// Plain stand-in for AndEngine's MusicManager: keeps the Music made for it until released.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	void remove(final Music pMusic) {
		this.mMusics.remove(pMusic);
	}

	public int getMusicCount() {
		return this.mMusics.size();
	}
}
