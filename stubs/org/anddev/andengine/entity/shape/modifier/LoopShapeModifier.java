// Plain stand-in for AndEngine's LoopShapeModifier: repeats a modifier forever.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class LoopShapeModifier implements IShapeModifier {
	private final IShapeModifier mShapeModifier;

	public LoopShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifier = pShapeModifier;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mShapeModifier.reset();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IShape pShape) {
		float secondsLeft = pSecondsElapsed;
		while(true) {
			secondsLeft -= this.mShapeModifier.onUpdate(secondsLeft, pShape);
			if(!this.mShapeModifier.isFinished()) {
				break;
			}
			this.mShapeModifier.reset();
			/* A loop of zero length would never use up the time: one pass per tick. */
			if(secondsLeft <= 0 || this.mShapeModifier.getDuration() <= 0) {
				break;
			}
		}
		return pSecondsElapsed - secondsLeft;
	}
}
