// Plain stand-in for AndEngine's Sound: no playback, state only (playing, looping).
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound() {
	}
}
