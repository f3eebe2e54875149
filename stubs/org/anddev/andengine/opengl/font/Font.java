// Plain stand-in for AndEngine's Font: no glyphs on its texture, it measures text with android.graphics.Paint.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	private final Paint mPaint = new Paint();
	private final int mLineHeight;
	private final int mLineGap;

	/**
	 * pTexture is ignored and no glyphs are drawn onto it, while AndEngine's Font puts each glyph
	 * on that texture.
	 */
	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		this.mLineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
		this.mLineGap = Math.round(metrics.leading);
	}

	public int getStringWidth(final String pText) {
		return (int) this.mPaint.measureText(pText);
	}

	public int getLineHeight() {
		return this.mLineHeight;
	}

	public int getLineGap() {
		return this.mLineGap;
	}
}
