// Plain stand-in for AndEngine's IParticleEmitter: gives the position of each new particle.
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the new particle's x and y into pOffset[0] and pOffset[1]. */
	void getPositionOffset(float[] pOffset);
}
