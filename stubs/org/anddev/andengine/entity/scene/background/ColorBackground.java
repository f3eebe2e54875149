// Plain stand-in for AndEngine's ColorBackground: colour state only.
package org.anddev.andengine.entity.scene.background;

/**
 * Keeps the colour only; AndEngine's ColorBackground clears the screen with it each frame.
 */
public class ColorBackground implements IBackground {
	private float mRed;
	private float mGreen;
	private float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.setColor(pRed, pGreen, pBlue);
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
