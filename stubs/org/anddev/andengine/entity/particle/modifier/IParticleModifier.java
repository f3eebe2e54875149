// Plain stand-in for AndEngine's IParticleModifier: sets up each new particle and changes it on every update.
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

public interface IParticleModifier extends IParticleInitializer {
	void onUpdateParticle(Particle pParticle);
}
