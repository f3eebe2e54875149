/*
 * Splash screen that shows a logo and then moves on. AndEngine calls onLoadEngine, onLoadResources
 * and onLoadScene in that order. onLoadEngine stores the display size and a width scale factor in
 * shared Const fields that the later steps read. The scene centers the scaled logo on white, holds
 * it for 3 seconds and fades it out over 2. It then opens the partner-logo screen if any partner
 * logo paths are set, otherwise the main menu. The analytics tracker is started in onLoadScene and
 * flushed and stopped in onDestroy.
 */
package com.nordelio.games.greedyangel.lite;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.PortConst;
import com.nordelio.games.common.Utils;
import com.nordelio.games.common.activity.MainMenuActivity;
import com.nordelio.games.common.activity.PartnerLogoActivity;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class LogoActivity extends BaseGameActivity {

	/**
	 * Assigned at the start of onLoadEngine.
	 */
	public static LogoActivity singlon;

	private Camera mCamera;
	private Texture mLogoTexture;
	private TextureRegion mLogoTextureRegion;

	private void loadGameInfo() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Const.CAMERA_WIDTH = display.getWidth();
		Const.CAMERA_HEIGHT = display.getHeight();

		// The float cast avoids integer division, which would give 0 for any screen narrower than
		// the maximum. For example, a 480-pixel screen against a maximum of 800 gives 0.6.
		Const.RALE_SAMALL_VALUE = (float) Const.CAMERA_WIDTH / Const.CAMERA_MAX_WIDTH;
	}

	/*
	 * ANDROID 语言设定
	 */
	public void loadLanguage() {
		// Read from string resources, so the device locale's resource folder decides the value.
		Utils.LANGUAGE = getResources().getString(R.string.language);
	}

	public GoogleAnalyticsTracker tracker;

	@Override
	protected void onDestroy() {
		// dispatch sends any queued events before the tracker is stopped.
		tracker.dispatch();
		tracker.stop();
		super.onDestroy();
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		singlon = this;

		// Both calls must come before the camera is built, because it reads the Const width and
		// height they set.
		loadLanguage();
		loadGameInfo();
		this.mCamera = new Camera(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT);
		// true requests fullscreen; the ratio policy keeps the camera's aspect ratio when fitting
		// the view.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT), this.mCamera));

	}

	@Override
	public void onLoadResources() {
		// logo.png is placed at (0,0), so it has to fit within 512x512.
		this.mLogoTexture = new Texture(512, 512, TextureOptions.DEFAULT);

		this.mLogoTextureRegion = TextureRegionFactory.createFromAsset(
				this.mLogoTexture, this, "gfx/background/logo.png", 0, 0);

		// The texture must be loaded into the manager before the logo sprite can draw from it.
		this.mEngine.getTextureManager().loadTexture(this.mLogoTexture);
	}

	@Override
	public Scene onLoadScene() {
		// Initialize Google Tracker
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.start(PortConst.GoogleAnalytics, this);

		// A single layer, which getTopLayer later returns.
		final Scene scene = new Scene(1);
		scene.setBackground(new ColorBackground(1f, 1f, 1f));

		// Centering uses the scaled size. For example, a 400-wide logo at scale 0.6 is drawn 240
		// wide, and on a 480 screen it gets x = (480-240)/2 = 120.
		final float centerX = (Const.CAMERA_WIDTH - this.mLogoTextureRegion
				.getWidth() * Const.RALE_SAMALL_VALUE) / 2;
		final float centerY = (Const.CAMERA_HEIGHT - this.mLogoTextureRegion
				.getHeight() * Const.RALE_SAMALL_VALUE) / 2;

		final Sprite logo = new Sprite(centerX, centerY, this.mLogoTextureRegion
				.getWidth()
				* Const.RALE_SAMALL_VALUE, this.mLogoTextureRegion.getHeight()
				* Const.RALE_SAMALL_VALUE, this.mLogoTextureRegion);
		// Standard alpha blending lets the logo's transparent pixels and the fade show the white
		// background.
		logo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// show the logo, fade it out, then move on to the next screen
		logo.addShapeModifier(new SequenceShapeModifier(
				new IShapeModifier.IShapeModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IShape> pModifier, IShape pItem) {
						// A null or empty path array goes straight to the main menu. The listener
						// runs once the whole sequence ends, about 5 seconds in.
						if (PortConst.PARTERNERLOGO_PATH != null
								&& PortConst.PARTERNERLOGO_PATH.length > 0) {
							startActivity(new Intent(LogoActivity.this,
									PartnerLogoActivity.class));
						} else {
							startActivity(new Intent(LogoActivity.this,
									MainMenuActivity.class));
						}
					}
				}, new AlphaModifier(3.0F, 1f, 1.0f), new AlphaModifier(2F,1.0f,0f)
				));

		scene.getTopLayer().addEntity(logo);
		return scene;
	}
}
