// Plain stand-in for AndEngine's BaseSingleValueSpanModifier: sets a value interpolated by the particle's age over [fromTime, toTime].
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseSingleValueSpanModifier implements IParticleModifier {
	private final float mFromValue;
	private final float mToValue;
	private final float mFromTime;
	private final float mToTime;

	public BaseSingleValueSpanModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	protected abstract void onSetInitialValue(Particle pParticle, float pValue);

	protected abstract void onSetValue(Particle pParticle, float pValue);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onSetInitialValue(pParticle, this.mFromValue);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float age = pParticle.getSecondsElapsed();
		if (age >= this.mFromTime && age <= this.mToTime) {
			final float ratio = this.mToTime > this.mFromTime ? (age - this.mFromTime) / (this.mToTime - this.mFromTime) : 1;
			this.onSetValue(pParticle, this.mFromValue + ratio * (this.mToValue - this.mFromValue));
		}
	}
}
