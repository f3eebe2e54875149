package com.nordelio.games.common;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.modifier.BaseDoubleValueSpanModifier;

/**
 * Particle modifier that drives horizontal velocity back and forth between about -10 and 10,
 * ignoring the span values it receives.
 */
public class FixedStepXModifier extends
		BaseDoubleValueSpanModifier {

	private float mStep = 3;
	private float mTotalStep = 0f;

	private float mX = 0f;
	private float mFromX = 0f;
	private float mToX = 0f;
	private float step = 1f;
	private float zhenfu;
	private float px;
	private float pinlv;
	private float horizon;

	public FixedStepXModifier(float pFromValue, float pToValue, float pFromTime, float pToTime) {
		this(pFromValue, pToValue, pFromValue, pToValue, pFromTime, pToTime);
		// Random in [0.05, 0.3); pinlv below is in [0.005, 0.03).
		zhenfu= (float) (Math.random()*5f+1f)/20f;
		
		pinlv = (float) (Math.random()*5f+1f)/200f;
		// Midpoint of the range, e.g. 100 and 200 give 150.
		horizon=(pFromValue+pToValue)/2f;
		
	}

	public FixedStepXModifier(final float pFromValueA, final float pToValueA,
			final float pFromValueB, final float pToValueB,
			final float pFromTime, final float pToTime) {
		super(pFromValueA, pToValueA, pFromValueB, pToValueB, pFromTime, pToTime);
	}

	@Override
	protected void onSetInitialValues(final Particle pParticle, final float pX,
			final float pV) {

	}

	@Override
	protected void onSetValues(final Particle pParticle, final float pX,
			final float pV) {

		// turn the horizontal acceleration back once the speed limit is reached
		if (pParticle.getVelocityX() >= 10 || pParticle.getVelocityX() <= -10) {
			// step is one field shared by every particle this instance updates, so a particle at
			// the limit sets the direction for all of them, always back towards zero.
			step = pParticle.getVelocityX() > 0 ? -Math.abs(step) : Math.abs(step);
		}

		// Changes by a fixed 1 per call, independent of elapsed time.
		pParticle.setVelocityX(pParticle.getVelocityX() + step);

	}
}
