// Plain stand-in for AndEngine's MusicManager: nothing to manage without playback.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
