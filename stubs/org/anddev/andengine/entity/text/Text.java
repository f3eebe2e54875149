// Plain stand-in for AndEngine's Text: its size comes from its Font (widest line x line count); alignment only matters when drawing, so it is not kept.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	/** Lines split at '\n' (a trailing '\n' adds no line); height = lines * line height + gaps between them. */
	protected void updateText(final String pText) {
		this.mText = pText;
		final String[] lines = pText.split("\n");
		final int lineCount = Math.max(1, lines.length);
		int maximumLineWidth = 0;
		for(final String line : lines) {
			maximumLineWidth = Math.max(maximumLineWidth, this.mFont.getStringWidth(line));
		}
		this.mWidth = maximumLineWidth;
		this.mHeight = lineCount * this.mFont.getLineHeight() + (lineCount - 1) * this.mFont.getLineGap();
	}
}
