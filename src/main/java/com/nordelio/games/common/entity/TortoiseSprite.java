/*
 * Moves a sprite sideways at a fixed speed while it bobs up and down around the y it was created
 * at, and reverses it once it passes 100 pixels beyond either screen edge. Each instance picks its
 * own random bob size and rate. When the inherited mEnableMove flag is off, horizontal velocity is
 * held at zero and the bobbing pauses.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TortoiseSprite extends BaseSprite {
	public long mStartTime = 0;
	public float mSpeedX;

	/**
	 * zhenfu falls in [0.3, 0.6) and pinlv in [0.03, 0.06), so sprites made together do not bob in
	 * step.
	 */
	private float zhenfu = (float) (3 * Math.random() + 3) / 10f;
	private float pinlv = (float) (3 * Math.random() + 3) / 100f;
	private float step = 0f;
	private float horizon;
	private float y;

	public TortoiseSprite(float pX, float pY, float pWidth, float pHeight,
			float scale, float speed,
			TextureRegion pTextureRegion, boolean scalePosition) {
		super(pX, pY, pWidth, pHeight, scale,
				pTextureRegion, scalePosition);
		this.horizon = pY;
		this.setVelocityX(speed);
		this.mSpeedX = speed;
		this.mStartTime = System.currentTimeMillis();
	}

	public TortoiseSprite(float pX, float pY, float scale,
			float speed, TextureRegion pTextureRegion,
			boolean scalePosition) {
		super(pX, pY, scale, pTextureRegion, scalePosition);
		this.horizon = pY;
		this.setVelocityX(speed);
		this.mSpeedX = speed;
		this.mStartTime = System.currentTimeMillis();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mEnableMove) {

			// bob up and down around the horizon line
			step += pinlv;
			// Adding zhenfu*cos(step) on each update makes y follow a sine wave of height about
			// zhenfu/pinlv. For example, 0.3/0.03 swings about 10 pixels each way. The phase moves
			// per update, not per second, so the bob speed follows the frame rate.
			y += zhenfu * Math.cos(step);
			this.setPosition(this.getX(), y + horizon);

			// Restores the speed after a paused stretch has set velocity to zero.
			if (this.getVelocityX() == 0) {
				this.setVelocityX(mSpeedX);
			}

			// Off the left side it heads right again at +mSpeedX; off the right side it heads left
			// at -mSpeedX.
			if (this.getX() < -100)
				this.setVelocityX(mSpeedX);

			if (this.getX() > Const.CAMERA_WIDTH+100)
				this.setVelocityX(-mSpeedX);
		} else {
			this.setVelocityX(0);
		}
		super.onManagedUpdate(pSecondsElapsed);

	}
}
