/*
 * Creates an AndEngine font whose point size is multiplied by sSize, leaving texture, typeface,
 * antialiasing and color unchanged.
 */
package com.nordelio.games.common.base;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;

public class BaseFont extends Font {

	/************************************************************************
	 * CONSTRUCTOR.
	 *************************************************************************/
	public BaseFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float sSize) {
		// A size of 20 with sSize 0.75 renders glyphs at 15.
		super(pTexture, pTypeface, (pSize * sSize), pAntiAlias, pColor);
	}
	
	
	
	
	
}
