/*
 * Moves a fish sprite that bobs around a horizon line; once it passes beyond the left edge it
 * reappears just right of the screen and swims across again.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FishSprite extends BaseSprite {
	private float y;
	public long mStartTime=0;  //开始运行时间
	/**
	 * A random amplitude step in [0.3, 0.6) and a per-frame phase step in [0.03, 0.06) keep y
	 * within roughly zhenfu/pinlv pixels of the horizon.
	 */
	private float zhenfu=(float) ((Math.random()*3+3)/10f);
	private float pinlv=(float) ((Math.random()*3+3)/100f);
	private float step=0;
	private float horizon;  //海平面高度
	public float mSpeedX;  //水平速度为单位像素/s
	
	public FishSprite(float x,float _horizon,
			float width, float height, float scale, float speedX, TextureRegion region,boolean scalePosition) {
		super(x, _horizon, width, height, scale, region,scalePosition);
		horizon=_horizon;
		this.setVelocityX(speedX);	
		mSpeedX=speedX;
		mStartTime=System.currentTimeMillis();
	}
	
	public FishSprite(float x,float _horizon,
			float scale, float speedX, TextureRegion region,boolean scalePosition) {
		super(x, _horizon, scale, region,scalePosition);
		horizon=_horizon;
		this.setVelocityX(speedX);	
		mSpeedX=speedX;
		mStartTime=System.currentTimeMillis();
	}
	
	@Override
	protected void onManagedUpdate(float secondsElapsed){	
		if (mEnableMove){
			step+=this.pinlv;
			y += Math.cos(step)*this.zhenfu;
			this.setPosition(getX(), y+horizon);
			// A velocity of 0 left over from a stopped phase is set back to mSpeedX once moving
			// resumes. The wrap below only moves the sprite and keeps its velocity.
			if(getVelocityX()==0){
				this.setVelocityX(mSpeedX);
			}
			//游到当前精灵区域外  放到右侧边
			if(getX()<-100){
				this.setPosition(Const.CAMERA_WIDTH+30, y+horizon);
			}
		}else{
			setVelocityX(0);
		}	
		super.onManagedUpdate(secondsElapsed);
	}
}
