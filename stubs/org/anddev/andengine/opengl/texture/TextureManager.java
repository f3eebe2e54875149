// Plain stand-in for AndEngine's TextureManager: no GL, nothing to upload.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public boolean loadTexture(final Texture pTexture) {
		return true;
	}

	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures) {
			this.loadTexture(texture);
		}
	}
}
