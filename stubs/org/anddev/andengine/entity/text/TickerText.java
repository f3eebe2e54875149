// Plain stand-in for AndEngine's TickerText: reveals its characters at a rate per second (state only, no GL).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class TickerText extends Text {
	private final float mCharactersPerSecond;
	private float mSecondsElapsed;

	public TickerText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
		this.mCharactersPerSecond = pCharactersPerSecond;
	}

	public int getCharactersVisible() {
		return (int) Math.min(this.getText().length(), this.mSecondsElapsed * this.mCharactersPerSecond);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
