package com.nordelio.games.common.entity;

import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 炮弹精灵
 * 
 */
public class PelletSprite extends BaseSprite {

	

	/**
	 * Adds nothing to BaseSprite. Both constructors pass their arguments straight through.
	 */
	public PelletSprite(float fishPosX, float fishPosY, float fishWidth,
			float fishHeight, float radianX,
			TextureRegion captureTextureRegion, boolean isHidden) {
		super(fishPosX, fishPosY, fishWidth, fishHeight, radianX,
				captureTextureRegion, isHidden);

	}

	public PelletSprite(float fishPosX, float fishPosY, float radianX,
			TextureRegion captureTextureRegion, boolean isHidden) {
		super(fishPosX, fishPosY, radianX, captureTextureRegion, isHidden);

	}

}
