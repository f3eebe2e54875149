// Plain stand-in for AndEngine's timed shape modifier base: interpolates over its duration, then calls its listener once.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public abstract class BaseShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final IShapeModifierListener mShapeModifierListener;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected BaseShapeModifier(final float pDuration, final IShapeModifierListener pShapeModifierListener) {
		this.mDuration = pDuration;
		this.mShapeModifierListener = pShapeModifierListener;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if(this.mFinished) {
			return 0;
		}
		final float secondsLeft = this.mDuration - this.mSecondsElapsed;
		final float secondsUsed;
		if(pSecondsElapsed >= secondsLeft) {
			secondsUsed = Math.max(0, secondsLeft);
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
		} else {
			secondsUsed = pSecondsElapsed;
			this.mSecondsElapsed += pSecondsElapsed;
		}
		this.onSetValues(pShape, this.mFinished ? 1 : this.mSecondsElapsed / this.mDuration);
		if(this.mFinished && this.mShapeModifierListener != null) {
			this.mShapeModifierListener.onModifierFinished(this, pShape);
		}
		return secondsUsed;
	}

	/** pPercentageDone runs from 0 to 1. */
	protected abstract void onSetValues(IShape pShape, float pPercentageDone);

	protected static float interpolate(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
