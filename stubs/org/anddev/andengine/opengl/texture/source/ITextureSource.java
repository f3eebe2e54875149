// Plain stand-in for AndEngine's ITextureSource: a source of pixels of a known size.
package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

public interface ITextureSource {
	int getWidth();

	int getHeight();

	ITextureSource clone();

	Bitmap onLoadBitmap();
}
