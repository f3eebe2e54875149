/*
 * Moves a balloon that bounces between the left and right camera edges, stops moving vertically at
 * the top and bottom edges, and, once shrunk below half scale, rescales itself by its height on
 * screen; the other fields are values kept for accessors.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BalloonSprite extends Sprite{
	private float horizon;
	private float mSeed;
	private float my;
	private float pinlv;
	private float step;
	private float zhenfu;
	
	private float postionYValue = 0;
	
	private static final float DEMO_VELOCITY = 50;

	public BalloonSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public float getHorizon() {
		return horizon;
	}

	public float getMSeed() {
		return mSeed;
	}

	public float getMY() {
		return my;
	}

	public float getPinlv() {
		return pinlv;
	}

	public float getStep() {
		return step;
	}

	public float getZhenfu() {
		return zhenfu;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Shrinking balloons are rescaled by their height on screen
		this.postionYValue = this.getY();
		// Applies only when scaleX is under 0.5 and y is positive; a y under 85 is raised to 105
		// before computing scale = y / CAMERA_HEIGHT * 0.5.
		if(this.getScaleX() < 0.5  && this.postionYValue > 0){
			if( this.postionYValue < 85){
				this.postionYValue = 105;
			}
			this.setScale( (this.postionYValue / Const.CAMERA_HEIGHT)* 0.5f);
		}
        // Past either side edge, the horizontal direction is set back toward the inside at the
        // fixed speed DEMO_VELOCITY.
        if(mX < 0) {
                this.setVelocityX(DEMO_VELOCITY);
        } else if(mX + this.getWidth() > Const.CAMERA_WIDTH) {
                this.setVelocityX(-DEMO_VELOCITY);
        }
        if(mY < 0) {
                this.setVelocityY(0);
        } else if(mY + this.getHeight() > Const.CAMERA_HEIGHT) {
                this.setVelocityY(0);
        }
        
        // Runs last, so the engine moves the sprite using the velocities just set.
        super.onManagedUpdate(pSecondsElapsed);
	}

	public void setHorizon(float horizon) {
		this.horizon = horizon;
	}

	public void setMSeed(float seed) {
		mSeed = seed;
	}

	public void setMY(float my) {
		this.my = my;
	}

	public void setPinlv(float pinlv) {
		this.pinlv = pinlv;
	}

	public void setStep(float step) {
		this.step = step;
	}

	public void setZhenfu(float zhenfu) {
		this.zhenfu = zhenfu;
	}
	
	
}
