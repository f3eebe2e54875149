// Plain stand-in for AndEngine's ExpireModifier: marks a particle dead once it has lived its lifetime.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {
	private final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		if (pParticle.getSecondsElapsed() >= this.mLifeTime) {
			pParticle.setDead(true);
		}
	}
}
