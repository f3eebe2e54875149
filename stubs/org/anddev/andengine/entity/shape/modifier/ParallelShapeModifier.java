// Plain stand-in for AndEngine's ParallelShapeModifier: runs its modifiers together; done when all are done.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class ParallelShapeModifier implements IShapeModifier {
	private final IShapeModifier[] mShapeModifiers;
	private boolean mFinished;

	public ParallelShapeModifier(final IShapeModifier... pShapeModifiers) {
		this.mShapeModifiers = pShapeModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			duration = Math.max(duration, shapeModifier.getDuration());
		}
		return duration;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			shapeModifier.reset();
		}
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		if(this.mFinished) {
			return 0;
		}
		float secondsUsed = 0;
		boolean allFinished = true;
		for(final IShapeModifier shapeModifier : this.mShapeModifiers) {
			if(!shapeModifier.isFinished()) {
				secondsUsed = Math.max(secondsUsed, shapeModifier.onUpdate(pSecondsElapsed, pShape));
				allFinished &= shapeModifier.isFinished();
			}
		}
		this.mFinished = allFinished;
		return secondsUsed;
	}
}
