// Plain stand-in for AndEngine's ParallaxBackground: a parallax value and its shapes (updated each tick), no drawing.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.IShape;

public class ParallaxBackground extends ColorBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void setParallaxValue(final float pParallaxValue) {
		this.mParallaxValue = pParallaxValue;
	}

	public void addParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for(final ParallaxEntity parallaxEntity : this.mParallaxEntities.toArray(new ParallaxEntity[0])) {
			parallaxEntity.mShape.onUpdate(pSecondsElapsed);
		}
	}

	/** The factor only scales the drawn offset, so it is not kept. */
	public static class ParallaxEntity {
		final IShape mShape;

		public ParallaxEntity(final float pParallaxFactor, final IShape pShape) {
			this.mShape = pShape;
		}
	}
}
