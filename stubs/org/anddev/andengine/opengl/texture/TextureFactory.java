// Plain stand-in for AndEngine's TextureFactory: makes a power-of-two Texture big enough for a source.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureFactory {
	public static Texture createForTextureSourceSize(final ITextureSource pTextureSource) {
		return new Texture(nextPowerOfTwo(pTextureSource.getWidth()), nextPowerOfTwo(pTextureSource.getHeight()));
	}

	private static int nextPowerOfTwo(final int pValue) {
		return pValue <= 1 ? 1 : Integer.highestOneBit(pValue - 1) << 1;
	}
}
