package com.nordelio.games.common.base;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;

/**
 * Builds scaled stroke fonts from typefaces under the asset base path, like AndEngine's
 * FontFactory but with the sSize factor of BaseStrokeFont.
 */
public class BaseFontFactory {

	private static String sAssetBasePath = "";

	/**
	 * The path must end with a slash, or be empty. For example "font/" then "a.ttf" reads
	 * "font/a.ttf".
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if(pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	/**
	 * The glyph size is pSize times sSize; the stroke width is not scaled.
	 */
	public static StrokeFont createStrokeFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly, final float sSize) {
		final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath);
		return new BaseStrokeFont(pTexture, typeface, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor, pStrokeOnly, sSize);
	}
}
