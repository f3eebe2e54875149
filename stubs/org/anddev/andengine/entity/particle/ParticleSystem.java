// Plain stand-in for AndEngine's ParticleSystem: no drawing; emits, updates and expires Particles on each update.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class ParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private final float[] mPosition = new float[2];
	private float mParticlesDueToSpawn;

	/** Emits between pRateMinimum and pRateMaximum particles per second, with at most pParticlesMaximum alive. */
	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	/** GL blending only; nothing is drawn here. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isDead()) {
				this.mParticles.remove(i);
			}
		}
		this.spawnParticles(pSecondsElapsed);
	}

	private void spawnParticles(final float pSecondsElapsed) {
		final float rate = MathUtils.random(this.mRateMinimum, this.mRateMaximum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		final int due = (int) this.mParticlesDueToSpawn;
		this.mParticlesDueToSpawn -= due;
		final int count = Math.min(due, this.mParticlesMaximum - this.mParticles.size());
		for (int i = 0; i < count; i++) {
			this.mParticleEmitter.getPositionOffset(this.mPosition);
			// Makes a new Particle for each spawn, whereas AndEngine's ParticleSystem resets and
			// reuses particles that have died.
			final Particle particle = new Particle(this.mPosition[0], this.mPosition[1], this.mTextureRegion);
			for (final IParticleInitializer initializer : this.mParticleInitializers) {
				initializer.onInitializeParticle(particle);
			}
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				modifier.onInitializeParticle(particle);
			}
			this.mParticles.add(particle);
		}
	}
}
