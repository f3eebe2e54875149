/*
 * Moves a sprite sideways while bobbing it about its starting Y. Each update adds pinlv to step,
 * adds cos(step) times zhenfu to y, and places the sprite at horizon plus y. Once the sprite is
 * more than 100 past either screen edge, the X velocity turns back inward.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 章鱼精灵
 *
 */
public class OctopusSprite extends BaseSprite {
	private float y;
	public long mStartTime = 0;
	public float mSpeedX;
	/**
	 * Random in [0.3, 0.6). Because y is a running sum of cosines, it swings about zhenfu/pinlv
	 * either side of horizon, e.g. 0.3/0.03 = 10.
	 */
	private float zhenfu = (float) (Math.random() * 3 + 3) / 10;
	
	private float pinlv = (float) (Math.random() * 3 + 3) / 100;
	private float step = 0;
	private float horizon;

	public OctopusSprite(float pX, float pY, float pWidth,
			float pHeight, float scale, float velocityX,
			TextureRegion pTextureRegion, boolean scalePosition) {
		super(pX, pY, pWidth, pHeight, scale,
				pTextureRegion, scalePosition);
		horizon = pY;
		this.setVelocityX(velocityX);
		mSpeedX = velocityX;
		mStartTime = System.currentTimeMillis();
	}

	public OctopusSprite(float pX, float pY, float scale,
			float velocityX, TextureRegion pTextureRegion,
			boolean scalePosition) {
		super(pX, pY, scale, pTextureRegion, scalePosition);
		horizon = pY;
		this.setVelocityX(velocityX);
		mSpeedX = velocityX;
		mStartTime = System.currentTimeMillis();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mEnableMove) {

			// 上下浮动
			step += pinlv;
			y = (float) (y + Math.cos(step) * zhenfu);
			this.setPosition(getX(), y + horizon);
			// Restores the velocity zeroed while mEnableMove was false, so motion resumes once it
			// turns true again.
			if (this.getVelocityX() == 0)
				this.setVelocityX(mSpeedX);
			if (this.getX() < -100)
				this.setVelocityX(mSpeedX);
			if (this.getX() > Const.CAMERA_WIDTH + 100)
				this.setVelocityX(-mSpeedX);
		} else
			this.setVelocityX(0);

		super.onManagedUpdate(pSecondsElapsed);
	}
}
