// Plain stand-in for AndEngine's Texture: no GL, it keeps its size and the sources placed on it.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<ITextureSource> mTextureSources = new ArrayList<ITextureSource>();

	public Texture(final int pWidth, final int pHeight) {
		this(pWidth, pHeight, TextureOptions.DEFAULT);
	}

	/** The options only affect the GL upload, which this stand-in does not do. */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		if (pWidth <= 0 || pHeight <= 0) {
			throw new IllegalArgumentException("Texture size must be positive: " + pWidth + "x" + pHeight);
		}
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Places a source at (x, y); like AndEngine it must lie inside the texture. */
	public void addTextureSource(final ITextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		if (pTexturePositionX < 0 || pTexturePositionY < 0
				|| pTexturePositionX + pTextureSource.getWidth() > this.mWidth
				|| pTexturePositionY + pTextureSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Texture source " + pTextureSource + " (" + pTextureSource.getWidth() + "x"
					+ pTextureSource.getHeight() + " at " + pTexturePositionX + "," + pTexturePositionY
					+ ") exceeds the bounds of the " + this.mWidth + "x" + this.mHeight + " texture.");
		}
		this.mTextureSources.add(pTextureSource);
	}

	public void clearTextureSources() {
		this.mTextureSources.clear();
	}

	public int getTextureSourceCount() {
		return this.mTextureSources.size();
	}
}
