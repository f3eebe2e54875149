// Plain stand-in for AndEngine's AnimatedSprite: steps through the tiles of its tiled region (which holds the current tile) over time, no GL.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Extends RectangularShape rather than TiledSprite, as AndEngine's AnimatedSprite does, so it
 * holds no texture drawing.
 */
public class AnimatedSprite extends RectangularShape {
	private final TiledTextureRegion mTextureRegion;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private long mTotalMilliseconds;
	private int mFirstTileIndex;
	private boolean mLoop;
	private float mAnimationMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTiledTextureRegion;
	}

	public TiledTextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Frame durations in milliseconds, one per tile from pFirstTileIndex to pLastTileIndex. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		if(pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have one entry per tile from pFirstTileIndex to pLastTileIndex.");
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mTotalMilliseconds = 0;
		for(final long frameDuration : pFrameDurations) {
			this.mTotalMilliseconds += frameDuration;
		}
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.stopAnimation();
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(!this.mAnimationRunning) {
			return;
		}
		this.mAnimationMilliseconds += pSecondsElapsed * 1000;
		if(this.mTotalMilliseconds <= 0 || (!this.mLoop && this.mAnimationMilliseconds >= this.mTotalMilliseconds)) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
			return;
		}
		this.mAnimationMilliseconds %= this.mTotalMilliseconds;
		long frameEnd = 0;
		for(int i = 0; i < this.mFrameDurations.length; i++) {
			frameEnd += this.mFrameDurations[i];
			if(this.mAnimationMilliseconds < frameEnd) {
				if(this.getCurrentTileIndex() != this.mFirstTileIndex + i) {
					this.setCurrentTileIndex(this.mFirstTileIndex + i);
				}
				break;
			}
		}
	}
}
