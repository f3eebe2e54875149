// Plain stand-in for AndEngine's BaseDoubleValueSpanModifier: sets two values interpolated by the particle's age over [fromTime, toTime].
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseDoubleValueSpanModifier implements IParticleModifier {
	private final float mFromValueA;
	private final float mToValueA;
	private final float mFromValueB;
	private final float mToValueB;
	private final float mFromTime;
	private final float mToTime;

	public BaseDoubleValueSpanModifier(final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final float pFromTime, final float pToTime) {
		this.mFromValueA = pFromValueA;
		this.mToValueA = pToValueA;
		this.mFromValueB = pFromValueB;
		this.mToValueB = pToValueB;
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	protected abstract void onSetInitialValues(Particle pParticle, float pValueA, float pValueB);

	protected abstract void onSetValues(Particle pParticle, float pValueA, float pValueB);

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		this.onSetInitialValues(pParticle, this.mFromValueA, this.mFromValueB);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float age = pParticle.getSecondsElapsed();
		if (age >= this.mFromTime && age <= this.mToTime) {
			final float ratio = this.mToTime > this.mFromTime ? (age - this.mFromTime) / (this.mToTime - this.mFromTime) : 1;
			this.onSetValues(pParticle, this.mFromValueA + ratio * (this.mToValueA - this.mFromValueA), this.mFromValueB + ratio * (this.mToValueB - this.mFromValueB));
		}
	}
}
