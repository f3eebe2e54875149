// Plain stand-in for AndEngine's RectangleParticleEmitter: a random point in a rectangle given by its centre and size.
package org.anddev.andengine.entity.particle.emitter;

public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mWidth;
	private final float mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = this.mCenterX + ((float) Math.random() - 0.5f) * this.mWidth;
		pOffset[1] = this.mCenterY + ((float) Math.random() - 0.5f) * this.mHeight;
	}
}
