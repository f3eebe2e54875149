/*
 * A sprite held at a horizon height that tracks a cosine wave offset in a private y field,
 * reported through its getY override. The engine moves it sideways at the velocity given at
 * construction. The scale and fixed-Y fields are only stored and exposed here.
 */
package com.nordelio.games.common.entity;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MoveObjSprite extends Sprite{
	private float y;
	private float horizon;  //海平面高度
	private float mSeed;
	private float postionYValue=0; //当前波动Y轴位置
	private float maxScale=2.5f; //大小浮动最大范围
	private float minScale=1f; //大小浮动最小范围
	private float scanNoChangePostionY=85;
	private float scanNoChangePostiondefoultY=85;
	/**
	 * Amplitude step in [0.5, 0.8) and per-frame phase step in [0.05, 0.08), chosen per instance.
	 * Together they keep y within roughly zhenfu/pinlv, about 10 pixels, of its start.
	 */
	private float zhenfu=(float) ((Math.random()*3+5)/10f);
	private float pinlv=(float) ((Math.random()*3+5)/100f);
    private float step=1;
    
    
    
	public MoveObjSprite(float x, float _horizon, float width, float height,
			float velocityX, TextureRegion region) {
		super(x, _horizon, width, height, region);
		horizon=_horizon;
		this.setVelocityX(velocityX);
	}
	
	public float getHorizon() {
		return horizon;
	}
	public float getMSeed() {
		return mSeed;
	}

	public float getMaxScale() {
		return maxScale;
	}

	public float getMinScale() {
		return minScale;
	}

	public float getPinlv() {
		return pinlv;
	}

	public float getPostionYValue() {
		return postionYValue;
	}

	public float getScanNoChangePostionY() {
		return scanNoChangePostionY;
	}

	public float getScanNoChangePostiondefoultY() {
		return scanNoChangePostiondefoultY;
	}

	public float getStep() {
		return step;
	}

	/**
	 * Returns the wave offset, not the drawn position, which stays at the horizon.
	 */
	@Override
	public float getY() {
		return y;
	}

	public float getZhenfu() {
		return zhenfu;
	}
	@Override
	protected void onManagedUpdate(float secondsElapsed){
		// postionYValue keeps the offset from before this frame's step. setPosition uses the
		// horizon alone, so the offset never moves the sprite.
		postionYValue=this.getY();
		step+=this.pinlv;
		y += Math.cos(step)*this.zhenfu;
		this.setPosition(getX(), horizon);
		super.onManagedUpdate(secondsElapsed);
	}
	public void setHorizon(float horizon) {
		this.horizon = horizon;
	}
	public void setMSeed(float mSeed) {
		this.mSeed = mSeed;
	}
	public void setMaxScale(float maxScale) {
		this.maxScale = maxScale;
	}
	public void setMinScale(float minScale) {
		this.minScale = minScale;
	}
	public void setPinlv(float pinlv) {
		this.pinlv = pinlv;
	}
	public void setPostionYValue(float postionYValue) {
		this.postionYValue = postionYValue;
	}
	public void setScanNoChangePostionY(float scanNoChangePostionY) {
		this.scanNoChangePostionY = scanNoChangePostionY;
	}
	public void setScanNoChangePostiondefoultY(float scanNoChangePostiondefoultY) {
		this.scanNoChangePostiondefoultY = scanNoChangePostiondefoultY;
	}
	public void setStep(float step) {
		this.step = step;
	}
	public void setY(float y) {
		this.y = y;
	}
	public void setZhenfu(float zhenfu) {
		this.zhenfu = zhenfu;
	}
	
	
}
