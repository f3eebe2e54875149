// Plain stand-in for AndEngine's FontFactory: makes Fonts from typeface assets; a missing asset fails loudly.
package org.anddev.andengine.opengl.font;

import java.io.IOException;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String sAssetBasePath = "";

	/** pAssetBasePath must end with '/' (or be empty). */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IllegalArgumentException when the typeface asset is missing. */
	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + path, e);
		}
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), path), pSize, pAntiAlias, pColor);
	}
}
