/*
 * Moves a bottle sprite that bobs around a fixed horizon line while it drifts sideways and turns
 * back beyond either screen edge.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CurrentBottleSprite extends BaseSprite {
	private float y;
	public long mStartTime=0;  //开始运行时间
	/**
	 * zhenfu is a random amplitude step in [0.3, 0.6) and pinlv a phase step in [0.03, 0.06) per
	 * frame. The summed cosine keeps y within roughly zhenfu/pinlv, about 10 pixels, of the
	 * horizon.
	 */
	private float zhenfu=(float) ((Math.random()*3+3)/10f);
	private float pinlv=(float) ((Math.random()*3+3)/100f);
	private float step=0;
	private float horizon;  //海平面高度
	public float mSpeedX;  //水平速度为单位像素/s
	
	public CurrentBottleSprite(float x,float _horizon,
			float width, float height, float scale, float speedX, TextureRegion region,boolean scalePosition) {
		super(x, _horizon, width, height, scale, region,scalePosition);
		horizon=_horizon;
		this.setVelocityX(speedX);
		mSpeedX=speedX;
		mStartTime=System.currentTimeMillis();
	}
	
	public CurrentBottleSprite(float x,float _horizon,
			float scale, float speedX, TextureRegion region,boolean scalePosition) {
		super(x, _horizon, scale, region,scalePosition);
		horizon=_horizon;
		this.setVelocityX(speedX);
		mSpeedX=speedX;
		mStartTime=System.currentTimeMillis();
	}
	
	@Override
	protected void onManagedUpdate(float secondsElapsed){	
		// Steps once per frame, not per second. Beyond -100 the velocity becomes mSpeedX and
		// beyond CAMERA_WIDTH+100 it becomes -mSpeedX, so a positive speed turns back at each
		// side. While moving is off, the velocity is held at 0.
		if (mEnableMove){
			step+=this.pinlv;
			y += Math.cos(step)*this.zhenfu;
			this.setPosition(getX(), y+horizon);
			if(getVelocityX()==0){
				this.setVelocityX(mSpeedX);
			}
			if(getX()<-100){
				this.setVelocityX(mSpeedX);
			}
			if(getX()>(Const.CAMERA_WIDTH+100)){
				this.setVelocityX(-mSpeedX);
			}
		}else{
			setVelocityX(0);
		}
		
		super.onManagedUpdate(secondsElapsed);
	}
}
