// Plain stand-in for AndEngine's BaseSingleValueSpanModifier: sets a value interpolated by the particle's age over [fromTime, toTime].
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public abstract class BaseSingleValueSpanModifier extends BaseDoubleValueSpanModifier {
	public BaseSingleValueSpanModifier(final float pFromValue, final float pToValue, final float pFromTime, final float pToTime) {
		super(pFromValue, pToValue, pFromValue, pToValue, pFromTime, pToTime);
	}

	protected abstract void onSetInitialValue(Particle pParticle, float pValue);

	protected abstract void onSetValue(Particle pParticle, float pValue);

	@Override
	protected void onSetInitialValues(final Particle pParticle, final float pValueA, final float pValueB) {
		this.onSetInitialValue(pParticle, pValueA);
	}

	@Override
	protected void onSetValues(final Particle pParticle, final float pValueA, final float pValueB) {
		this.onSetValue(pParticle, pValueA);
	}
}
