/*
 * Builds AndEngine animated sprites whose dimensions are multiplied by a shared factor sSize
 * before being forwarded to AnimatedSprite.
 */
package com.nordelio.games.common.base;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Scales a tiled sprite by sSize. The size is always scaled. The position is scaled only when
 * scalePosition is true.
 */
public class BaseAnimatedSprite extends AnimatedSprite {

	/************************************************************************
	 * CONSTRUCTOR.
	 *************************************************************************/
	public BaseAnimatedSprite(final float pX, final float pY, final float pWidth,
			final float pHeight, final float sSize, final TiledTextureRegion pTextureRegion, boolean scalePosition) {
        super((scalePosition? (pX * sSize): pX), (scalePosition? (pY * sSize): pY), (pWidth * sSize), (pHeight * sSize), pTextureRegion);
	}
	
	/**
	 * Takes width and height from one tile of the region instead of from arguments: a 64 by 32
	 * tile with sSize 1.5 gives a 96 by 48 sprite.
	 */
	public BaseAnimatedSprite(final float pX, final float pY, final float sSize,
			final TiledTextureRegion pTextureRegion, boolean scalePosition) {
        super((scalePosition? (pX * sSize): pX), (scalePosition? (pY * sSize): pY), (pTextureRegion.getTileWidth() * sSize), (pTextureRegion.getTileHeight() * sSize), pTextureRegion);
	}

	
}
