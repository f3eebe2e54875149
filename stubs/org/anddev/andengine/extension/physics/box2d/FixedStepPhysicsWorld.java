// Plain stand-in for AndEngine's FixedStepPhysicsWorld: steps the Box2D world in fixed steps of 1/stepsPerSecond.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	/** Steps taken at most per update; time beyond that is dropped, so a long stall does not cause a burst. */
	private static final int STEPS_PER_UPDATE_MAXIMUM = 5;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	protected void step(final float pSeconds) {
		this.mSecondsElapsedAccumulator += pSeconds;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < STEPS_PER_UPDATE_MAXIMUM) {
			super.step(this.mTimeStep);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
		}
		if (steps == STEPS_PER_UPDATE_MAXIMUM) {
			this.mSecondsElapsedAccumulator = Math.min(this.mSecondsElapsedAccumulator, this.mTimeStep);
		}
	}
}
