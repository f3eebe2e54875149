package com.nordelio.games.common.base;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BaseSprite extends Sprite {
	/**
	 * These fields are only stored here. Nothing in this class reads them to move the sprite.
	 */
	protected boolean mEnableMove = false;
	protected float mspeedX = 0;
	protected float mspeedY = 0;

	public float getMspeedX() {
		return mspeedX;
	}

	public float getMspeedY() {
		return mspeedY;
	}

	public boolean isMEnableMove() {
		return mEnableMove;
	}

	public void setMEnableMove(boolean enableMove) {
		mEnableMove = enableMove;
	}

	public void setMspeedX(float mspeedX) {
		this.mspeedX = mspeedX;
	}

	public void setMspeedY(float mspeedY) {
		this.mspeedY = mspeedY;
	}

	public void setSpeed(float speedX, float speedY) {

	}

	public BaseSprite(final float pX, final float pY, final float sSize,
			final TextureRegion pTextureRegion, boolean scalePosition) {
		// The size is the full texture region times sSize. The position is scaled only when
		// scalePosition is true.
		super((scalePosition ? (pX * sSize) : pX), (scalePosition ? (pY * sSize)
				: pY), (pTextureRegion.getWidth() * sSize), (pTextureRegion
				.getHeight() * sSize), pTextureRegion);
	}

	public BaseSprite(final float pX, final float pY, final float pWidth,
			final float pHeight, final float sSize,
			final TextureRegion pTextureRegion, boolean scalePosition) {
		// The explicit width and height are always scaled by sSize, whatever scalePosition is.
		super((scalePosition ? (pX * sSize) : pX), (scalePosition ? (pY * sSize)
				: pY), (pWidth * sSize), (pHeight * sSize), pTextureRegion);
	}

}
