// Plain stand-in for AndEngine's SoundManager: nothing to manage without playback.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
