// Plain stand-in for AndEngine's Particle: a Sprite that counts its age and can be marked dead.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Particle extends Sprite {
	private float mSecondsElapsed;
	private boolean mDead;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	public boolean isDead() {
		return this.mDead;
	}

	public void setDead(final boolean pDead) {
		this.mDead = pDead;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!this.mDead) {
			this.mSecondsElapsed += pSecondsElapsed;
			super.onManagedUpdate(pSecondsElapsed);
		}
	}
}
