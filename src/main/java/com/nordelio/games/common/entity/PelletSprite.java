/*
 * A plain sprite subclass with no state or behaviour of its own. Both constructors pass every
 * argument straight to BaseSprite; one takes an explicit width and height, the other does not.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 炮弹精灵
 * 
 */
public class PelletSprite extends BaseSprite {

	

	public PelletSprite(float pX, float pY, float pWidth,
			float pHeight, float scale,
			TextureRegion pTextureRegion, boolean scalePosition) {
		super(pX, pY, pWidth, pHeight, scale,
				pTextureRegion, scalePosition);

	}

	public PelletSprite(float pX, float pY, float scale,
			TextureRegion pTextureRegion, boolean scalePosition) {
		super(pX, pY, scale, pTextureRegion, scalePosition);

	}

}
