// Plain stand-in for AndEngine's LoopShapeModifier: repeats a modifier a number of times, or forever.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class LoopShapeModifier implements IShapeModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IShapeModifier mShapeModifier;
	private final int mLoopCount;
	private int mLoopsDone;
	private boolean mFinished;

	public LoopShapeModifier(final IShapeModifier pShapeModifier) {
		this(LOOP_CONTINUOUS, pShapeModifier);
	}

	public LoopShapeModifier(final int pLoopCount, final IShapeModifier pShapeModifier) {
		this.mLoopCount = pLoopCount;
		this.mShapeModifier = pShapeModifier;
	}

	@Override
	public float getDuration() {
		return this.mLoopCount == LOOP_CONTINUOUS ? Float.POSITIVE_INFINITY : this.mShapeModifier.getDuration() * this.mLoopCount;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mLoopsDone = 0;
		this.mFinished = false;
		this.mShapeModifier.reset();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		float secondsLeft = pSecondsElapsed;
		while(!this.mFinished) {
			secondsLeft -= this.mShapeModifier.onUpdate(secondsLeft, pShape);
			if(!this.mShapeModifier.isFinished()) {
				break;
			}
			this.mLoopsDone++;
			if(this.mLoopCount != LOOP_CONTINUOUS && this.mLoopsDone >= this.mLoopCount) {
				this.mFinished = true;
			} else {
				this.mShapeModifier.reset();
				/* A loop of zero length would never use up the time: one pass per tick. */
				if(secondsLeft <= 0 || this.mShapeModifier.getDuration() <= 0) {
					break;
				}
			}
		}
		return pSecondsElapsed - secondsLeft;
	}
}
