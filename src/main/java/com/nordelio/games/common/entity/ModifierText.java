/*
 * Draws ticker text shifted by a parallax offset and, with the flags set here, repeats it down the
 * screen until it fills the camera height. The Y offset comes from setMParallaxValueY or
 * setParallaxValue, which set the same field, and is scaled by 1.5. X repeat and culling are off.
 */
package com.nordelio.games.common.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ModifierText extends TickerText{
	float mParallaxFactorX = 10;
	float mParallaxFactorY = 1.5f;
	
	Boolean mRepeatX = false;
	Boolean mRepeatY = true;
	
	Boolean mShouldCull = false;
	
	/*
	 * We need sepreate values for X and Y
	 */
	float mParallaxValueX = 0;
	float mParallaxValueY = 0;
	
	public ModifierText(float pX, float pY, String pText,
			Font pFont, HorizontalAlign pHorizontalAlign, float pCharactersMaximum,
			float pParallaxValueX, float pParallaxValueY) {
		super(pX, pY, pFont, pText,pHorizontalAlign,pCharactersMaximum);
		this.mParallaxValueX = pParallaxValueX;
		this.mParallaxValueY = pParallaxValueY;
	}
	
	public float getMParallaxValueY() {
		return mParallaxValueY;
	}

	protected void onInitDraw(GL10 pGL)
	{
		super.onInitDraw(pGL);
	}

	protected void onManagedDraw(GL10 pGL, Camera pCamera)
	{
		// The push here and the pop at the end bracket every translation, so none of them leak
		// into other draws.
		pGL.glPushMatrix();
		final float cameraWidth = pCamera.getWidth();
		final float cameraHeight = pCamera.getHeight();
		final float relativeParallaxFactorX = this.mParallaxFactorX;
		final float relativeParallaxFactorY = this.mParallaxFactorY;
		final float width = this.getWidthScaled();
		final float height = this.getHeightScaled();
		// The modulo and the loop wrap a repeating offset into (-size, 0], so the first copy
		// starts at or above the top. For example, a Y value of 100 scaled by 1.5 is 150; with a
		// height of 40, 150 % 40 = 30, and 30 - 40 = -10.
		float parallaxValueX = this.mParallaxValueX * relativeParallaxFactorX;
		if(mRepeatX) {
			parallaxValueX %= width;
			while(parallaxValueX > 0) {
				parallaxValueX -= width;
			}
		}
		float parallaxValueY = this.mParallaxValueY * relativeParallaxFactorY;
		if(mRepeatY) {
			parallaxValueY %= height;
			while(parallaxValueY > 0) {
				parallaxValueY -= height;
			}
		}
		Boolean culled = false;
		if (mShouldCull) {
			if (
					(
							(!mRepeatX) && 
							( 
									( 
											(height*2) + parallaxValueY < 0 
											) || ( 
													parallaxValueY > cameraHeight ) 
													) 
													) || 
													( 
															(!mRepeatY) && 
															( 
																	( 
																			(width*2) + parallaxValueX < 0 
																			) || 
																			( 
																					parallaxValueX > cameraWidth 
																					) 
																					) 
																					) 
																					) 
			{ 
				culled = true; 
			} 
		} 
		
		if ( culled == false ) {
			pGL.glTranslatef(parallaxValueX, parallaxValueY, 0);
			
			while(true) {
				super.onManagedDraw(pGL, pCamera);
				
				if (mRepeatY) {
					float currentMaxY = parallaxValueY;
					// Draws one more copy per height step until a copy starts at or below the
					// camera height, then translates back to the first copy's row before the X
					// step.
					while (true) {
						pGL.glTranslatef(0, height, 0);
						
						currentMaxY += height;
						
						super.onManagedDraw(pGL, pCamera);
						
						if(currentMaxY >= cameraHeight) {
							break;
						}
					}
					pGL.glTranslatef(0, -currentMaxY + parallaxValueY, 0);
				}
				/* Translate. */
				pGL.glTranslatef(width, 0, 0);
				
				parallaxValueX += width;
				
				if(mRepeatX) {
					if(parallaxValueX >= cameraWidth) {
						break;
					}
				} else {
					// Without X repeat the outer loop ends after one column.
					break;
				}
			}
		}
		pGL.glPopMatrix();
	}
	
	public void setMParallaxValueY(float mParallaxValueY) {
		this.mParallaxValueY = mParallaxValueY;
	}
	
	public void setParallaxValue(float mParallaxValueY){
		this.mParallaxValueY = mParallaxValueY;
	}
}
