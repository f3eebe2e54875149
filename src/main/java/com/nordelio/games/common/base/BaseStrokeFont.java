/*
 * Creates AndEngine outlined fonts whose point size is multiplied by sSize before it reaches
 * StrokeFont; the stroke width is passed through unscaled.
 */
package com.nordelio.games.common.base;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;

public class BaseStrokeFont extends StrokeFont {

	/************************************************************************
	 * CONSTRUCTOR.
	 *************************************************************************/
	public BaseStrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, float sSize) {
		super(pTexture, pTypeface, (pSize * sSize), pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
	}

	/**
	 * Scales the size the same way as the first constructor and forwards pStrokeOnly unchanged;
	 * size 24 with sSize 2 gives 48.
	 */
	public BaseStrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly, float sSize) {
		super(pTexture, pTypeface, (pSize * sSize), pAntiAlias, pColor, pStrokeWidth, pStrokeColor, pStrokeOnly);
	}
}
