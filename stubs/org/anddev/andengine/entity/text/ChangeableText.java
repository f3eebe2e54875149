// Plain stand-in for AndEngine's ChangeableText: a Text whose string can be replaced (size re-measured; the character maximum is not enforced).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
	}

	public void setText(final String pText) {
		this.updateText(pText);
	}

	/** The flag is ignored: the text is always re-measured. */
	public void setText(final String pText, final boolean pFlag) {
		this.updateText(pText);
	}
}
