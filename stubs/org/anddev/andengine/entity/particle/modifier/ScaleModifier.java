// Plain stand-in for AndEngine's particle ScaleModifier: scales each particle from one value to another over a span of its age.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ScaleModifier extends BaseSingleValueSpanModifier {
	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		super(pFromScale, pToScale, pFromTime, pToTime);
	}

	@Override
	protected void onSetInitialValue(final Particle pParticle, final float pScale) {
		pParticle.setScale(pScale);
	}

	@Override
	protected void onSetValue(final Particle pParticle, final float pScale) {
		pParticle.setScale(pScale);
	}
}
