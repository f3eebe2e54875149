package com.nordelio.games.common;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.DynamicCapacityLayer;

/**
 * Layer whose entities are shifted down by its parallax value and repeated every camera height,
 * so text scrolled past the top comes back from the bottom.
 */
public class ParallaxLayer extends DynamicCapacityLayer {

	private float mParallaxValue = 0;

	public ParallaxLayer(final int pCapacity) {
		super(pCapacity);
	}

	public float getParallaxValue() {
		return mParallaxValue;
	}

	/**
	 * Replaces the value; it is not added to the current one.
	 */
	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	@Override
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		final float height = pCamera.getHeight();
		// Wraps the offset into (-height, 0], then draws that copy and the one below it, so the
		// screen is always covered. For example, 30 on a 480 high camera gives -450 and 30.
		float parallaxValueY = this.mParallaxValue % height;
		while(parallaxValueY > 0) {
			parallaxValueY -= height;
		}
		pGL.glPushMatrix();
		pGL.glTranslatef(0, parallaxValueY, 0);
		super.onManagedDraw(pGL, pCamera);
		pGL.glTranslatef(0, height, 0);
		super.onManagedDraw(pGL, pCamera);
		pGL.glPopMatrix();
	}
}
