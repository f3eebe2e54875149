/*
 * Shows the partner logos listed in PortConst.PARTERNERLOGO_PATH one after another on a white
 * scene, then starts MainMenuActivity. onLoadEngine sizes the camera to the display,
 * onLoadResources loads the first logo into a single texture, and onLoadScene centres a scaled
 * sprite on it and registers a per-frame handler. That handler calls updatePartnerLogo, which
 * checks the time since lastTime and either loads the next logo into the same texture or leaves
 * for the menu.
 */
package com.nordelio.games.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.PortConst;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PartnerLogoActivity extends BaseGameActivity {

	private Camera mCamera;
	private Scene mScene;


	/**
	 * Fixed when the activity is built; the menu opens once the index reaches this count minus
	 * one.
	 */
	private final int mPartnerLogoCount = PortConst.PARTERNERLOGO_PATH.length;

	private Texture mLogoTexture;

	private TextureRegion mLogoTextureRegion;

	private Sprite mSpriteLogo;

	private int mLogoIndex = 0;

	 /**
	  * Each logo's time slot is the total split by integer division: 3000 over 4 logos gives 750,
	  * and 3000 over 7 gives 428. The path array must be non-empty, or this throws
	  * ArithmeticException when the activity is constructed.
	  */
	 final  long  TIME_OPER_DURATIN =  PortConst.PARTERNERLOGO_TIME / PortConst.PARTERNERLOGO_PATH.length;
		
	 private float mCenterX;
	 private float mCenterY;
	 /**
	  * Start of the current logo's slot in milliseconds.
	  */
	 private long lastTime = 0;

	
	 /**
	  * Writes the display size and the logo scale into the shared Const fields: with a
	  * CAMERA_MAX_WIDTH of 800, a 480-wide display gives 0.6, and the float cast keeps that from
	  * truncating to 0.
	  */
	 private void loadSceneSize() {
		WindowManager w = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE));
		Display d = w.getDefaultDisplay();
		Const.CAMERA_WIDTH = d.getWidth();
		Const.CAMERA_HEIGHT = d.getHeight();
		Const.RALE_SAMALL_VALUE = (float) Const.CAMERA_WIDTH	/ Const.CAMERA_MAX_WIDTH;
		
	}
	 
	 // Shows the next partner logo once its time slot is over, then opens the main menu after the last one
	 private void updatePartnerLogo( ){
		 // With lastTime at Long.MAX_VALUE the difference is negative, so every later frame
		 // returns here.
		 if( System.currentTimeMillis() - this.lastTime < TIME_OPER_DURATIN )
			 return;
		 else {
			
				// Reaching the last index means the final logo has had its slot. finish() removes
				// this screen, so returning from the menu does not show it again, and lastTime at
				// its end keeps the frames left before the pause from opening the menu again.
				if (this.mLogoIndex >= this.mPartnerLogoCount - 1) {
					lastTime = Long.MAX_VALUE;
					// The menu loads its art from the assets root.
					TextureRegionFactory.setAssetBasePath("");
					startActivity(new Intent(this, MainMenuActivity.class));
					this.finish();
				} else {
					// Advanced before loading, so the index stays between 0 and count minus one.
					this.mLogoIndex++;
					// Loads the next logo into the same texture area used by the sprite
					TextureRegionFactory.createFromAsset(
							mLogoTexture, this, PortConst.PARTERNERLOGO_PATH[mLogoIndex], 0, 0);
					lastTime = System.currentTimeMillis();
				}
		 }
	 }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key keeps the user from leaving the logo sequence.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public Engine onLoadEngine() {
		this.loadSceneSize();
		this.mCamera = new Camera(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		TextureRegionFactory
				.setAssetBasePath(Const.TEXTURES_PATH);
		// One 512 by 512 texture is reused for every logo, so each image must fit from its
		// top-left corner.
		this.mLogoTexture = new Texture(512, 512, TextureOptions.DEFAULT);

		 
		this.mLogoTextureRegion =
				TextureRegionFactory.createFromAsset(
					this.mLogoTexture, this, PortConst.PARTERNERLOGO_PATH[mLogoIndex], 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mLogoTexture);

	}

	@Override
	public Scene onLoadScene() {
		this.mScene = new Scene(1);
		this.mScene.setBackground(new ColorBackground(1.0f, 1.0f, 1.0f));
		// Centres the scaled logo: a 480-wide screen, a 256-wide region and scale 0.6 give (480 -
		// 153.6) / 2 = 163.2.
		mCenterX = (Const.CAMERA_WIDTH - mLogoTextureRegion.getWidth() * Const.RALE_SAMALL_VALUE) / 2;
		mCenterY =  (Const.CAMERA_HEIGHT - mLogoTextureRegion.getHeight() * Const.RALE_SAMALL_VALUE)/ 2;
		mSpriteLogo = new Sprite(mCenterX, mCenterY, mLogoTextureRegion.getWidth() * Const.RALE_SAMALL_VALUE,
								 mLogoTextureRegion.getHeight() * Const.RALE_SAMALL_VALUE,
										 mLogoTextureRegion);
		// Alpha blending lets transparent logo pixels show the white background.
		mSpriteLogo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mScene.getTopLayer().addEntity(mSpriteLogo);
		
		 
		 this.mScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				PartnerLogoActivity.this.updatePartnerLogo();
			}
		});
		 
		 // Set when the scene is ready, so the first logo gets its full slot after loading.
		 this.lastTime = System.currentTimeMillis();
		 
		return this.mScene;
	}
}
