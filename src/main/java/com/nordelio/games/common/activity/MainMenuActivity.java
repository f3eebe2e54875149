/*
 * Runs the main menu of an AndEngine game: a loading scene appears first, then an engine update
 * handler loads fonts, textures and music, builds the menu scene and swaps it in once
 * onLoadComplete has set enableUpdate. The menu shows a parallax sea background, rising bubbles,
 * drifting clouds, the title, a play button, and an arrow that slides a row of tool icons in and
 * out. Sizes and positions come from static Const fields written by loadGameInfo: camera size, the
 * width ratio RALE_SAMALL_VALUE and the music flag. setSpritePosition has to run after the
 * textures load and before any sprite is built, because sprites start at the positions it
 * computes. The About panel is a CameraScene child overlay; its text layer scrolls by itself
 * unless the user is dragging it, and the music flag is saved to SharedPreferences.
 */
package com.nordelio.games.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.FixedStepXModifier;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.ParallaxLayer;
import com.nordelio.games.common.Utils;
import com.nordelio.games.common.entity.MoveObjSprite;
import com.nordelio.games.greedyangel.lite.LogoActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * All games for Main Menu Activity .
 * 
 * 
 */
public class MainMenuActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {

	// ===========================================================
	// Fields
	// ===========================================================
	private Texture mBackgroundTexture;
	private Texture mWindTexture;
	private Texture mFontTexture;
	private Texture mFontTextureTitle;
	private Texture mFontTexturePlay;
	private Texture mFontTextureAbout;
	private Texture mFontTextureAboutTitle;

	private Font mFont;
	private StrokeFont mFontTitle;
	private Font mFontPlay;
	private Font mFontAbout;
	private Font mFontAbout_Title;
	private Text mAboutText;

	private Texture mTextureWave;
	private Texture mBubbleTexture;

	private Texture mGameTitleTexture;
	private TextureRegion mGameTitleRegion;
	private Texture mStartGameTexture;
	private TextureRegion mStartGameFontRegion;
	private Texture mArrowTexture;
	private TiledTextureRegion mTTRArrowRegion;
	private Texture mbackTexture;
	private TextureRegion mbackRegion;
	private Texture mAboutTexture;
	private TextureRegion mAboutRegion;
	private Texture mFaceBookTexture;
	private TextureRegion mFaceBookRegion;
	private Texture mTwitterTexture;
	private TextureRegion mTwitterRegion;
	private Texture mMusicTexture;
	private TiledTextureRegion mMusicRegion;
	private Texture mAboutBackGroupTexture;
	private TextureRegion mAboutBackGroupRegion;

	/**
	 * Height of one arrow tile times RALE_SAMALL_VALUE; set by setSpritePosition and reused for
	 * the arrow and for centring the menu icons on it.
	 */
	private float menu_Height ;
	private TextureRegion mTRWave;
	private TextureRegion mTRBubble;
	private TextureRegion mParallaxLayerBack;
	private Sprite mSpriteWave_Left;
	private Sprite mSpriteWave_Right;
	private AnimatedSprite mArrowSprite;
	private Sprite mTwitterSprite;
	private AnimatedSprite mMusicSprite;
	private Sprite mAboutSprite;
	private Text mAboutTitle;
	private Sprite mAboutBackGroupSprite;
	private Sprite mFaceBookSprite;
	private Sprite mbackSprite;

	private float title_x;
	private float title_y;
	private float menu_Width;

	boolean isToolOn = true;
	boolean isLinkOn = true;
	boolean isMusicOn = true;
	boolean isAboutPicOn = true;

	private Camera mCamera;
	private Scene scene;
	private Music mBGMusic;

	/**
	 * Three cloud regions placed side by side in mWindTexture at x = 0, 128 and 256.
	 */
	private TextureRegion[] mWindRegin = new TextureRegion[3];
	/**
	 * Cloud sprites indexed [mValue][i]. Row 0 is created and recycled by the menu scene's
	 * per-frame handler; row 1 is created by the single call made just before the menu scene is
	 * shown.
	 */
	private Sprite [][] mWindSprType = new Sprite [2][3];

	/**
	 * Each original/target pair is a hidden position and a shown position; the MoveXModifiers in
	 * the show*Animation methods slide between the two X values.
	 */
	private float menu_original_x;
	private float menu_original_y;
	private float menu_target_x;
	private float menu_target_y;
	private float about_original_x;
	private float about_original_y;
	private float about_target_x;
	private float about_target_y;
	private float facebook_original_x;
	private float facebook_original_y;
	private float facebook_target_x;
	private float facebook_target_y;
	private float twitter_original_x;
	private float twitter_original_y;
	private float twitter_target_x;
	private float twitter_target_y;
	private float music_original_x;
	private float music_original_y;
	private float music_target_x;
	private float music_target_y;
	private float aboutpic_original_x;
	private float aboutpic_original_y;
	private float aboutpic_target_x;
	private float aboutpic_target_y;
	private float aboutText_original_x;
	private float aboutText_original_y;
	private float aboutText_target_x;
	private float aboutText_target_y;
	private float aboutTextTitle_original_x;
	private float aboutTextTitle_original_y;
	private float aboutTextTitle_target_x;
	private float aboutTextTitle_target_y;
	private float backpic_original_x;
	private float backpic_original_y;
	private float backpic_target_x;
	private float backpic_target_y;
	/**
	 * Scene Y of the last ACTION_DOWN on the About picture; drag offsets are measured from it.
	 */
	private float mLastY;
	private CameraScene mChildScene;
	private Rectangle mRect1;
	/**
	 * Checked before the arrow reacts to a tap.
	 */
	private boolean isEnable = true;
	/**
	 * These initial values are computed when the activity is constructed, before loadGameInfo has
	 * read the display size, which is why setSpritePosition and initAboutScene compute them again.
	 */
	float AboutFrameWidth = Const.CAMERA_WIDTH * 0.5f;
	float AboutFrameHeight = Const.CAMERA_HEIGHT;
	/**
	 * Set by onLoadComplete; tells the loader handler it may switch from the loading scene to the
	 * menu.
	 */
	private boolean enableUpdate = false;
	/**
	 * Set by setLoadingScreen so the next update tick does the one-time resource load; cleared
	 * after that load.
	 */
	private boolean enableLoad = false;
	/**
	 * Marks that onGamePaused paused the music, so onGameResumed resumes it only in that case.
	 */
	private boolean mGamePaused = false;
	/**
	 * True while a finger holds the About picture; it stops the automatic scroll in updateAbout.
	 */
	private boolean mStopAout = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// Get current information
		loadGameInfo();
		// loadGameInfo runs first because it writes Const.CAMERA_WIDTH and CAMERA_HEIGHT from the
		// display, and this camera and the ratio policy are sized from those values.
		mCamera = new Camera(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT);
		// Create game options
		final EngineOptions engineOptions = new EngineOptions(
				true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(Const.CAMERA_WIDTH,
						Const.CAMERA_HEIGHT), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Full-screen landscape engine with sound and music enabled; MusicFactory needs the music
		// manager later in loadAudioResources.
		return new Engine(engineOptions);
	}

	/**
	 * Empty because all resources are loaded later by the update handler registered in
	 * onLoadScene, while the loading screen is showing.
	 */
	@Override
	public void onLoadResources() {
	}

	@Override
	public void onLoadComplete() {
		// Lets the loader handler registered in onLoadScene show the menu scene on its next tick.
		enableUpdate = true;
	}

	@Override
	public Scene onLoadScene() {
		// Runs every frame on the engine. The first tick with enableLoad set builds the whole
		// menu. The tick that sees enableUpdate shows the menu and removes this handler, so
		// neither block runs twice.
		this.mEngine.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				if (enableLoad) {							
					loadFonts();
					loadBackgroudResources();
					loadButtonResources();
					loadAudioResources();
					// Has to follow the texture loads because it reads region sizes, and precede
					// the init* calls because they build sprites at the positions it computes.
					setSpritePosition();
					// Two layers: layer 0 holds the clouds; layer 1, which is also the top layer,
					// holds the bubbles, menu icons, title and play button.
					scene = new Scene(2);
					// Overlapping touch areas are tested topmost first, so the sprite drawn on top
					// gets the tap.
					scene.setOnAreaTouchTraversalFrontToBack();
					initBackgroudScene(scene);
					initMenuSprites(scene, 1);
					initPlayButton(scene, 1);
					scene.setOnSceneTouchListener(MainMenuActivity.this);
					scene.setTouchAreaBindingEnabled(true);
					// Recycles the row-0 clouds each frame while the menu scene is running.
					final IUpdateHandler detect = new IUpdateHandler() {
						public void onUpdate(
								final float pSecondsElapsedSinceLastFrame) {
							updateCloud(scene, 0, 0);
						}
						public void reset() {
						}
					};
					scene.registerUpdateHandler(detect);
					// An isMusicInt of 0 means music on; loadGameInfo uses 0 when nothing is
					// saved, so music starts on by default.
					if (Const.isMusicInt == 0) {
						mBGMusic.play();
					}
					// Cleared so the heavy load happens once, even though this handler keeps
					// running until enableUpdate is seen.
					enableLoad = false;
				}
				// Builds the larger row-1 clouds once, shows the menu, then unregisters this
				// handler.
				if (enableUpdate) {
					updateCloud(scene, 0, 1);
					mEngine.setScene(scene);
					mEngine.unregisterUpdateHandler(this);
				}
			}
			public void reset() {
			}
		});
		return setLoadingScreen();
	}

	/**
	 * Builds a one-layer scene with the loading background across the full camera width and a
	 * loading image centred on screen, both scaled by RALE_SAMALL_VALUE. For example, with ratio
	 * 0.5 on an 800x480 screen, a 400x100 image becomes 200x50 at (300, 215).
	 */
	private Scene setLoadingScreen() {
		final Scene scene = new Scene(1);
		final TextureOptions textureOptions = TextureOptions.DEFAULT;
		this.mBackgroundTexture = new Texture(1024, 512, textureOptions);
		// mParallaxLayerBack is kept in a field because initBackgroudScene reuses the same region
		// as the menu's full-screen background.
		this.mParallaxLayerBack = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, Const.LOADING_BG_PATH, 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBackgroundTexture);
		this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture);
		scene.getTopLayer().addEntity(
				new Sprite(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT
						* Const.RALE_SAMALL_VALUE, this.mParallaxLayerBack));

		// The texture is sized from the image source, so the loading image needs no fixed atlas
		// size.
		AssetTextureSource mFontTextureSource = new AssetTextureSource(this,
				Const.LOADING_TEXT_PATH);
		final Texture mbackTexture = TextureFactory
				.createForTextureSourceSize(mFontTextureSource);
		final TextureRegion mTextureRegion = TextureRegionFactory
				.createFromSource(mbackTexture, mFontTextureSource, 0, 0);

		this.mEngine.getTextureManager().loadTexture(mbackTexture);
		float tempWidth = mTextureRegion.getWidth() * Const.RALE_SAMALL_VALUE;
		float tempHeight = mTextureRegion.getHeight() * Const.RALE_SAMALL_VALUE;
		float tempX = (Const.CAMERA_WIDTH - tempWidth) / 2.0f;
		float tempY = (Const.CAMERA_HEIGHT - tempHeight) / 2.0f;

		Sprite mStatic = new Sprite(tempX, tempY, tempWidth, tempHeight,
				mTextureRegion);
		scene.getTopLayer().addEntity(mStatic);
		// Arms the loader handler; the first update after this scene is set performs the menu
		// build.
		enableLoad = true;

		return scene;
	}
	
	/**
	 * Every font has to be created, its texture loaded and the font registered with the font
	 * manager before any Text uses it. Sizes, except the two fixed ones, are multiplied by
	 * RALE_SAMALL_VALUE.
	 */
	private void loadFonts(){
		//Names Font 
		FontFactory.setAssetBasePath(Const.FONT_PATH);
		this.mFontTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), 32, true, Color.CYAN);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		//Title Font 
		this.mFontTextureTitle = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// White glyphs with a magenta outline two pixels wide, loaded from an asset font in bold.
		this.mFontTitle = new StrokeFont(
				this.mFontTextureTitle,
				Typeface.create(
						Typeface.createFromAsset(getAssets(), Const.FONT_PATH
								+ Const.START_FONT_TITLE), Typeface.BOLD),
				Const.START_SIZE_TITLE * Const.RALE_SAMALL_VALUE, true,
				Color.WHITE, 2, Color.MAGENTA);
		this.mEngine.getTextureManager().loadTexture(this.mFontTextureTitle);
		this.mEngine.getFontManager().loadFont(this.mFontTitle);
		//Play Font 
		this.mFontTexturePlay = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontPlay = FontFactory.createFromAsset(this.mFontTexturePlay, this, Const.START_FONT_PLAY, Const.START_SIZE_PLAY * Const.RALE_SAMALL_VALUE, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexturePlay);
		this.mEngine.getFontManager().loadFont(this.mFontPlay);
		//About Font 
		this.mFontTextureAbout= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTextureAboutTitle= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontAbout = new Font(this.mFontTexture,Typeface.create(Typeface.DEFAULT, Typeface.BOLD) , Const.START_SIZE_ABOUT, true, Color.YELLOW);
		this.mFontAbout_Title = FontFactory.createFromAsset(this.mFontTextureAbout, this, Const.START_FONT_ABOUT_TITLE ,Const.START_SIZE_ABOUT_TITLE * Const.RALE_SAMALL_VALUE, true, Color.YELLOW);
		this.mEngine.getTextureManager().loadTextures(this.mFontTextureAbout,this.mFontTextureAboutTitle);
		this.mEngine.getFontManager().loadFonts(this.mFontAbout, this.mFontAbout_Title);
	}

	/**
	 * Loads the title image, the three cloud images, the wave strip and the bubble image into
	 * their own textures before the background scene is built.
	 */
	private void loadBackgroudResources() {
		// Load Texture of Game Title
		this.mGameTitleTexture = new Texture(512,
				256, TextureOptions.DEFAULT);
		this.mGameTitleRegion = TextureRegionFactory.createFromAsset(
				this.mGameTitleTexture, this,
				Const.GFX_WORDTITLE_PATH
						+ Utils.getImageName("gametitle.png"),
				0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mGameTitleTexture);
		// Load wind and cloud
		this.mWindTexture = new Texture(512,
				128, TextureOptions.DEFAULT);
		// Each cloud image is placed 128 px further right in the 512x128 atlas, so each must be at
		// most 128 px wide and 128 px high.
		for (int i = 0; i < 3; i++) {
			this.mWindRegin[i] = TextureRegionFactory.createFromAsset(
					this.mWindTexture, this, "gfx/background/wind0" + i
							+ ".png",
					i * 128, 0);
		}
		this.mEngine.getTextureManager().loadTexture(this.mWindTexture);
		// Load wave
		this.mTextureWave = new Texture(1024,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTRWave = TextureRegionFactory.createFromAsset(this.mTextureWave,
				this, "gfx/background/seawave.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureWave);
		// Loader Texture of Bubble
		this.mBubbleTexture = new Texture(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTRBubble = TextureRegionFactory.createFromAsset(
				this.mBubbleTexture, this,
				"gfx/background/bubble.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBubbleTexture);
	}

	/**
	 * Loads the play button, the two-tile arrow, the About, Facebook and Twitter icons, the About
	 * panel image, the back button and the two-tile music toggle.
	 */
	private void loadButtonResources() {
		// Load button
		this.mStartGameTexture = new Texture(256,
				256, TextureOptions.DEFAULT);
		this.mStartGameFontRegion = TextureRegionFactory.createFromAsset(
				this.mStartGameTexture,
				this,
				Const.GFX_BUTTON_PATH
						+ Utils.getImageName("btnBackgroup.png"),
				0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mStartGameTexture);
		// Load Arrow Texture
		this.mArrowTexture = new Texture(128,
				64, TextureOptions.DEFAULT);
		// Split into two columns and one row; tile 0 and tile 1 are the closed and open arrow
		// states chosen in showMenuItmesMoveAnimation.
		this.mTTRArrowRegion = TextureRegionFactory.createTiledFromAsset(
				this.mArrowTexture, this,
				"gfx/btn/left_right.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTextures(this.mArrowTexture);
		// Load Twitter/about/face/twitter
		this.mAboutTexture = new Texture(64,
				64, TextureOptions.DEFAULT);
		this.mAboutRegion = TextureRegionFactory.createFromAsset(
				this.mAboutTexture, this,
				"gfx/btn/about.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mAboutTexture);
		this.mFaceBookTexture = new Texture(64,
				64, TextureOptions.DEFAULT);
		this.mFaceBookRegion = TextureRegionFactory
				.createFromAsset(this.mFaceBookTexture, this,
						"gfx/sns/facebook.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mFaceBookTexture);
		this.mTwitterTexture = new Texture(64,
				64, TextureOptions.DEFAULT);
		this.mTwitterRegion = TextureRegionFactory
				.createFromAsset(this.mTwitterTexture, this,
						"gfx/sns/twitter.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mTwitterTexture);
		this.mAboutBackGroupTexture = new Texture(512,
				1024, TextureOptions.DEFAULT);
		this.mAboutBackGroupRegion = TextureRegionFactory.createFromAsset(
				this.mAboutBackGroupTexture, this,
				"gfx/background/aboutPic.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(
				this.mAboutBackGroupTexture);
		this.mbackTexture = new Texture(64,
				64, TextureOptions.DEFAULT);
		this.mbackRegion = TextureRegionFactory.createFromAsset(
				this.mbackTexture, this,
				"gfx/btn/left.png", 0, 0);
		this.mEngine.getTextureManager().loadTextures(this.mbackTexture);
		this.mMusicTexture = new Texture(128,
				64, TextureOptions.DEFAULT);
		// Two tiles: tile 0 shows music on and tile 1 music off, matching isMusicInt.
		this.mMusicRegion = TextureRegionFactory.createTiledFromAsset(
				this.mMusicTexture, this,
				"gfx/btn/musicOnOff.png", 0, 0, 2, 1);
		this.mEngine.getTextureManager().loadTextures(this.mMusicTexture);
	}

	/**
	 * A load failure is logged and swallowed, which leaves mBGMusic null; looping keeps the track
	 * playing until it is paused.
	 */
	private void loadAudioResources() {
		try {
			this.mBGMusic = MusicFactory
					.createMusicFromAsset(this.mEngine.getMusicManager(), this,
							"audio/modemusic/backmusic.mp3");
			// Set playing music and looping
			this.mBGMusic.setLooping(true);
		} catch (final Exception e) {
			Log.e("LoadStartActivity", e.toString());
		}
	}

	@Override
	public void onGamePaused() {
		// Save the music setting
		saveGameInfo();
		// Music is paused only when the preference says on; the flag records that this pause
		// happened.
		if (Const.isMusicInt == 0) {
			this.mGamePaused = true;
			if (this.mBGMusic != null) {
				this.mBGMusic.pause();
			}
		}
	}

	@Override
	public void onGameResumed() {
		// Load the saved settings
		loadGameInfo();
		// Resumes only music that onGamePaused paused, so a toggle the user turned off stays off.
		if (Const.isMusicInt == 0) {
			if (this.mBGMusic != null) {
				if (this.mGamePaused) {
					this.mBGMusic.resume();
				}
			}
		}
		// Cleared in every case so a later resume cannot restart music that was not paused here.
		this.mGamePaused = false;
	}

	/**
	 * Stores only the music flag; commit writes it synchronously.
	 */
	private void saveGameInfo() {
		// Save the information
		SharedPreferences setting = getSharedPreferences(
				Const.PERFERANCE_SAVE_NAME, MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(Const.PERFERANCE_MUSIC_ON, Const.isMusicInt);
		editor.commit();
	}

	/**
	 * Reads the music flag, then sets the camera size from the display and derives the scale ratio
	 * used everywhere.
	 */
	private void loadGameInfo() {
		// Load the music setting and the screen size
		SharedPreferences setting = getSharedPreferences(
				Const.PERFERANCE_SAVE_NAME, MODE_WORLD_READABLE);
		Const.isMusicInt = setting
				.getInt(Const.PERFERANCE_MUSIC_ON, 0);
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display mDisplay = mWindowManager.getDefaultDisplay();
		Const.CAMERA_WIDTH = mDisplay.getWidth();
		Const.CAMERA_HEIGHT = mDisplay.getHeight();
		Log.v("f2f", "With_Size"+Const.CAMERA_WIDTH);
		Log.v("f2f", "Height_Size"+Const.CAMERA_HEIGHT);
		// The cast keeps the division fractional; for example, a 480 px wide display with a
		// CAMERA_MAX_WIDTH of 800 gives 0.6.
		Const.RALE_SAMALL_VALUE = (float) Const.CAMERA_WIDTH
				/ Const.CAMERA_MAX_WIDTH;
	}
	
	/**
	 * Background with a static sea picture and two copies of the wave strip at scaled size.
	 */
	private void initBackgroudScene(final Scene scene) {
		// init Background
		Sprite tmp_Back = new Sprite(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT, this.mParallaxLayerBack);
		this.mSpriteWave_Left = new Sprite(0, Const.CAMERA_HEIGHT * Const.WAVE_LEFT_Y_SCALE,
				this.mTRWave.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mTRWave.getHeight() * Const.RALE_SAMALL_VALUE, this.mTRWave);
		this.mSpriteWave_Right = new Sprite(0, Const.CAMERA_HEIGHT * Const.WAVE_RIGHT_Y_SCALE,
				this.mTRWave.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mTRWave.getHeight() * Const.RALE_SAMALL_VALUE, this.mTRWave);
		// Black clear colour; the parallax value grows by 10 per second, so the entity with factor
		// 0 stays still and the two waves drift in opposite directions at different speeds.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 10);
		autoParallaxBackground
				.addParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, tmp_Back));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(-8.0f,
				this.mSpriteWave_Left));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(+10.0f,
				this.mSpriteWave_Right));
		scene.setBackground(autoParallaxBackground);
		// Bubble emitters go on layer 1 of this scene, above the clouds on layer 0.
		initializeBubble(scene);
	}
	
	/**
	 * Builds the slide-out icons and the About overlay, then the pulsing arrow that opens and
	 * closes them.
	 */
	private void initMenuSprites(final Scene scene, final int mLayerNum) {
		initMusicSprite(scene, mLayerNum);
		initAboutSprite(scene, mLayerNum);
		initAboutScene();
		initFacebookSprite(scene, mLayerNum);
		initTwitterSprite(scene, mLayerNum);
		mArrowSprite = new AnimatedSprite(menu_original_x, menu_original_y,
				menu_Width, menu_Height, mTTRArrowRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (isEnable) {
						// Compares exact X positions, so a tap while the arrow is mid-slide
						// matches neither branch and is ignored.
						if (this.getX() == menu_original_x) {
							// Stops the pulse and resets the scale so the arrow does not freeze at
							// a partly scaled size while the menu is open.
							this.clearShapeModifiers();
							mArrowSprite.setScale(1.0f);
							showMenuItmesMoveAnimation(true);
						} else if (this.getX() == menu_target_x) {
							showMenuItmesMoveAnimation(false);
						}
					}
				}
				return true;
			}
		};
		// Starts the pulse while the menu is closed; the close animation starts it again.
		menuItmeAnimation();
		scene.getLayer(mLayerNum).addEntity(mArrowSprite);
		scene.getLayer(mLayerNum).registerTouchArea(mArrowSprite);
	}
	
	/**
	 * Places the title and the play button centred horizontally.
	 */
	private void initPlayButton(final Scene scene, final int mLayerNum) {
		// Play button
		float tmp_x = mGameTitleRegion.getWidth() * Const.RALE_SAMALL_VALUE;
		float tmp_y = mGameTitleRegion.getHeight() * Const.RALE_SAMALL_VALUE;
		float mGamTX = (Const.CAMERA_WIDTH - tmp_x) / 2.0f;
		// Puts the title's bottom edge 30*ratio below the screen middle; with H=480, ratio 0.6 and
		// a scaled height of 120, y = 240 - 120 + 18 = 138.
		float mGamTY = (Const.CAMERA_HEIGHT / 2.0f) - tmp_y + 30.0f
				* Const.RALE_SAMALL_VALUE;
		Sprite mSprTitle = new Sprite(mGamTX, mGamTY, tmp_x, tmp_y,
				this.mGameTitleRegion);
		scene.getTopLayer().addEntity(mSprTitle);

		float tmp_w = this.mStartGameFontRegion.getWidth()
				* Const.RALE_SAMALL_VALUE;
		float tmp_h = this.mStartGameFontRegion.getHeight()
				* Const.RALE_SAMALL_VALUE;
		float StartX = (Const.CAMERA_WIDTH - tmp_w) / 2.0f;
		// The play button sits 18*ratio below the title's bottom edge.
		float StartY = mGamTY + tmp_y + 18.0f * Const.RALE_SAMALL_VALUE;
		final Sprite startGame = new Sprite(StartX, StartY, tmp_w, tmp_h,
				this.mStartGameFontRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					//Set Tracker
					LogoActivity.singlon.tracker.trackPageView("/PlayGameScreen");
					Intent mIntent = new Intent(MainMenuActivity.this,
							LevelOptionActivity.class);
					// The music flag is saved before this activity finishes; finishing keeps the
					// menu out of the back stack behind the level screen.
					MainMenuActivity.this.startActivity(mIntent);
					saveGameInfo();
					MainMenuActivity.this.finish();
				}
				return true;
			}
		};
		scene.getLayer(mLayerNum).addEntity(startGame);
		scene.getLayer(mLayerNum).registerTouchArea(startGame);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Back shows a confirm dialog and is consumed by returning true; Yes finishes
		// LogoActivity.singlon and this activity, No only closes the dialog. Other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle(
							getResources().getString(
									R.string.exit_game_dialog_title))
					.setMessage(
							getResources().getString(
									R.string.exit_game_dialog_content))
					.setPositiveButton(
							getResources().getString(
									R.string.exit_game_dialog_yes),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									LogoActivity.singlon.finish();
									MainMenuActivity.this.finish();
								}
							})
					.setNegativeButton(
							getResources().getString(
									R.string.exit_game_dialog_no),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create().show();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Builds the About overlay with four layers: 0 is a translucent full-screen rectangle, 1 the
	 * panel picture, 2 the back button and 3 a ParallaxLayer holding the title and text.
	 */
	private void initAboutScene() {
		mChildScene = new CameraScene(4, mCamera);
		mChildScene.setOnSceneTouchListener(this);
		// Scrolls the text layer each frame unless a drag is in progress.
		mChildScene.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(final float pSecondsElapsedSinceLastFrame) {
				if (!mStopAout) {
					updateAbout();
				}
			}
			@Override
			public void reset() {
			}
		});
		mRect1 = new Rectangle(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The panel covers the left half once open, so a tap on the right half falls
					// outside it and closes the overlay.
					if (pTouchAreaLocalX > Const.CAMERA_WIDTH / 2) {
						showAboutSceneMoveAnimation(false);
					}
				}
				return true;
			}
		};
		AboutFrameWidth = Const.CAMERA_WIDTH * 0.5f;
		AboutFrameHeight = Const.CAMERA_HEIGHT;
		mAboutBackGroupSprite = new Sprite(aboutpic_original_x,
				aboutpic_original_y, AboutFrameWidth, AboutFrameHeight,
				this.mAboutBackGroupRegion) {
			boolean mGrabbed = false;

			@Override
			public boolean onAreaTouched(final TouchEvent event,
					final float sceneX, final float sceneY) {
				final float currentY = event.getY();
				switch (event.getAction()) {
				case TouchEvent.ACTION_DOWN:
					mLastY = currentY;
					mGrabbed = true;
					mStopAout = mGrabbed;
					break;
				case TouchEvent.ACTION_MOVE:
					if (this.mGrabbed) {
						float mOffSetY = currentY - mLastY;
						// Moves smaller than 10*ratio are ignored; a larger offset replaces the
						// parallax value rather than adding to it. For example, with ratio 0.6 the
						// threshold is 6 px, and a 20 px drag sets the value to 20.
						if (Math.abs(mOffSetY) > Const.RALE_SAMALL_VALUE * 10) {
							final ParallaxLayer mChildBackGround = (ParallaxLayer) mChildScene
									.getLayer(3);
							mChildBackGround.setParallaxValue(mOffSetY);
						}
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.mGrabbed) {
						this.mGrabbed = false;
						// Releasing sets mStopAout back to false, so the automatic scroll resumes.
						mStopAout = mGrabbed;
					}
				}
				return true;
			}
		};

		this.mbackSprite = new Sprite(backpic_original_x, backpic_original_y,
				this.mbackRegion.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mbackRegion.getHeight() * Const.RALE_SAMALL_VALUE,
				this.mbackRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					showAboutSceneMoveAnimation(false);
				}
				return true;
			}
		};
		mChildScene.getLayer(2).addEntity(this.mbackSprite);
		mChildScene.registerTouchArea(this.mbackSprite);
		mChildScene.getLayer(1).addEntity(mAboutBackGroupSprite);
		mChildScene.registerTouchArea(mAboutBackGroupSprite);

		mRect1.setColor(Const.GrayColor.red, Const.GrayColor.green,
				Const.GrayColor.blue);
		mRect1.setAlpha(Const.GrayColor.alpha);
		mChildScene.getLayer(0).addEntity(mRect1);
		mChildScene.registerTouchArea(mRect1);

		final ParallaxLayer mParallaxlayer = new ParallaxLayer(2);
		final String String_AboutTiltle = getResources().getString(R.string.str_gameaboutTilte);
		// Centres the title on the left half (width / 4); it starts two string widths further
		// left. With W=800 and a 100 px string, the target is 150 and the start is -50.
		aboutTextTitle_target_x = Const.CAMERA_WIDTH / 4
				- this.mFontAbout_Title.getStringWidth(String_AboutTiltle) / 2;
		aboutTextTitle_original_x = aboutTextTitle_target_x
				- 2 * this.mFontAbout_Title.getStringWidth(String_AboutTiltle);
		aboutTextTitle_target_y = 30.0f;
		aboutTextTitle_original_y = 30.0f;
		this.mAboutTitle = new Text(aboutTextTitle_target_x ,
				aboutTextTitle_target_y,
				this.mFontAbout_Title, String_AboutTiltle, HorizontalAlign.CENTER);

		final String String_Aout = getResources().getString(R.string.str_gameabout);

		aboutText_target_x = Const.CAMERA_WIDTH / 4
				- Utils.getMaxCharacterLens(this.mFontAbout, String_Aout) / 2;
		// These replace the aboutText values from setSpritePosition: the text is centred on the
		// left half and placed just below the title.
		aboutText_original_x = aboutText_target_x
				- Utils.getMaxCharacterLens(this.mFontAbout, String_Aout);
		aboutText_original_y = aboutText_target_y = aboutTextTitle_target_y+ mAboutTitle.getHeightScaled() ;

		this.mAboutText = new Text(aboutText_target_x, aboutText_target_y, this.mFontAbout, String_Aout,
				HorizontalAlign.CENTER);
		mParallaxlayer.addEntity(mAboutTitle);
		mParallaxlayer.addEntity(mAboutText);
		mChildScene.setLayer(3, mParallaxlayer);
		// The overlay draws no background of its own, so the menu scene stays visible behind the
		// gray rectangle.
		mChildScene.setBackgroundEnabled(false);
	}

	private void initAboutSprite(final Scene scene, final int mLayerNum) {
		mAboutSprite = new Sprite(about_original_x, about_original_y,
				this.mAboutRegion.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mAboutRegion.getHeight() * Const.RALE_SAMALL_VALUE,
				this.mAboutRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
		            //Set Tracker
		        	LogoActivity.singlon.tracker.trackPageView("/aboutScreen");
					// Attaches the overlay with modal draw off and modal update and touch on: the
					// menu is still drawn but stops updating and taking touches until
					// clearChildScene.
					MainMenuActivity.this.scene.setChildScene(mChildScene, false, true, true);
					showAboutSceneMoveAnimation(true);
				}
				return true;
			}
		};
		scene.getLayer(mLayerNum).addEntity(mAboutSprite);
		scene.getLayer(mLayerNum).registerTouchArea(mAboutSprite);
	}

	private void initFacebookSprite(final Scene scene, final int mLayerNum) {
		// Built so showMenuItmesMoveAnimation can slide it with the other icons; its touch handler
		// consumes taps without doing anything.
		mFaceBookSprite = new Sprite(facebook_original_x, facebook_original_y,
				this.mFaceBookRegion.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mFaceBookRegion.getHeight() * Const.RALE_SAMALL_VALUE,
				this.mFaceBookRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return true;
			}
		};
	}

	private void initTwitterSprite(final Scene scene, final int mLayerNum) {
		// Built for the same reason as the Facebook sprite, and its touch is also consumed without
		// action.
		mTwitterSprite = new Sprite(twitter_original_x, twitter_original_y,
				this.mTwitterRegion.getWidth() * Const.RALE_SAMALL_VALUE,
				this.mTwitterRegion.getHeight() * Const.RALE_SAMALL_VALUE,
				this.mTwitterRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return true;
			}
		};
	}

	private void initMusicSprite(final Scene scene, final int mLayerNum) {
		// The width is halved because the region spans two tiles.
		mMusicSprite = new AnimatedSprite(music_original_x, music_original_y,
				this.mMusicRegion.getWidth() / 2.0f * Const.RALE_SAMALL_VALUE,
				this.mMusicRegion.getHeight() * Const.RALE_SAMALL_VALUE,
				this.mMusicRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Toggles on the real play state, updates isMusicInt, which saveGameInfo
					// persists later, and shows the matching tile.
					if (mBGMusic.isPlaying()) {
			            //Set Tracker
			        	LogoActivity.singlon.tracker.trackPageView("/MusicPauseScreen");
						setCurrentTileIndex(1);
						Const.isMusicInt = 1;
						mBGMusic.pause();
					} else {
			            //Set Tracker
			        	LogoActivity.singlon.tracker.trackPageView("/MusicPlayScreen");
						setCurrentTileIndex(0);
						Const.isMusicInt = 0;
						mBGMusic.resume();
					}
				}
				return true;
			}
		};
		// The starting tile matches the saved preference.
		if (Const.isMusicInt == 0) {
			mMusicSprite.setCurrentTileIndex(0);
		} else {
			mMusicSprite.setCurrentTileIndex(1);
		}
		scene.getLayer(mLayerNum).addEntity(mMusicSprite);
		scene.getLayer(mLayerNum).registerTouchArea(mMusicSprite);
	}

	private void initializeBubble(final Scene scene) {
		// Two emitters along the bottom edge, centred at W/8 and 3W/4; with W=800 these are 100
		// and 600.
		initializeBubble(scene, Const.CAMERA_WIDTH / 8, Const.CAMERA_HEIGHT);
		initializeBubble(scene, Const.CAMERA_WIDTH * 3 / 4,
				Const.CAMERA_HEIGHT);
	}

	private void initializeBubble(final Scene scene, float mWidth,
			float mHeight) {
		// Rectangular emitter W/4 wide and 10*ratio high, spawning 1 to 3 particles per second
		// with at most 30 alive.
		final ParticleSystem particleSystem = new ParticleSystem(
				new RectangleParticleEmitter(mWidth, mHeight,
						Const.CAMERA_WIDTH / 4,
						10 * Const.RALE_SAMALL_VALUE), 1, 3, 30,
				this.mTRBubble);
		// Additive blending makes overlapping bubbles look brighter.
		particleSystem
				.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// No horizontal speed; the vertical speed is between -5 and -20 times ratio, so bubbles
		// rise.
		particleSystem.addParticleInitializer(new VelocityInitializer(0, 0,
				-5 * Const.RALE_SAMALL_VALUE, -20 * Const.RALE_SAMALL_VALUE));
		// Bubbles grow from 0.16 to 0.41 over their lifetime of 18*ratio seconds; with ratio 0.6
		// that is 10.8 s, after which ExpireModifier removes them.
		particleSystem.addParticleModifier(new ScaleModifier(0.16f, 0.41f,
				0.0f, 18 * Const.RALE_SAMALL_VALUE));
		particleSystem.addParticleModifier(new FixedStepXModifier(
				Const.CAMERA_WIDTH / 4 - 10 * Const.RALE_SAMALL_VALUE,
				Const.CAMERA_WIDTH / 4 + 10 * Const.RALE_SAMALL_VALUE, 0.0f,
				17 * Const.RALE_SAMALL_VALUE));
		particleSystem.addParticleModifier(new ExpireModifier(18
				* Const.RALE_SAMALL_VALUE));
		scene.getLayer(1).addEntity(particleSystem);
	}

	/**
	 * Computes the hidden and shown X positions for the menu icons, the About panel and the back
	 * button.
	 */
	private void setSpritePosition() {
		title_x = Const.CAMERA_WIDTH / 2 - 20;
		title_y = Const.CAMERA_HEIGHT / 6;
		menu_Width = this.mTTRArrowRegion.getTileWidth()
				* Const.RALE_SAMALL_VALUE;
		menu_Height = this.mTTRArrowRegion.getTileHeight()
				* Const.RALE_SAMALL_VALUE;
		// The arrow sits 0.3 of its width from the right edge and 10 px above the bottom.
		menu_original_x = Const.CAMERA_WIDTH - menu_Width * (1.3f);
		menu_original_y = Const.CAMERA_HEIGHT - menu_Height - 10;
		// Menu items start off screen to the right, vertically centred on the arrow
		about_original_x = Const.CAMERA_WIDTH;
		about_original_y = menu_original_y+ menu_Height/2
				- this.mAboutRegion.getHeight() * Const.RALE_SAMALL_VALUE/ 2;
		// The music icon starts one About-width plus 10 px further right than the About icon.
		float mAbout_Offset = this.mAboutRegion.getWidth() * Const.RALE_SAMALL_VALUE + 10;
		music_original_x = Const.CAMERA_WIDTH + mAbout_Offset;
		music_original_y = menu_original_y+ menu_Height/2
				- this.mMusicRegion.getTileHeight() * Const.RALE_SAMALL_VALUE/ 2;
		// All three items slide left by the same amount. With ratio 1 and 64 px icons, the offset
		// is 148, so About ends at W-148 and music at W-74.
		float mTemp_Offset = 10 + (this.mMusicRegion.getTileWidth()
				* Const.RALE_SAMALL_VALUE + mAbout_Offset);
		
		about_target_x = about_original_x - mTemp_Offset;
		about_target_y = about_original_y;
		music_target_x = music_original_x - mTemp_Offset;
		music_target_y = music_original_y;
		menu_target_x = menu_original_x - mTemp_Offset;
		menu_target_y = menu_original_y;

		// The panel starts fully off the left edge (-W/2) and slides to x = 0; it is W/2 wide.
		aboutpic_original_x = Const.CAMERA_WIDTH / (-2);
		aboutpic_original_y = 0;
		aboutText_original_x = aboutpic_original_x;
		aboutText_original_y = aboutpic_original_y;
		aboutpic_target_x = 0;
		aboutpic_target_y = 0;
		backpic_original_x = -this.mbackRegion.getWidth() * Const.RALE_SAMALL_VALUE;
		backpic_original_y = Const.CAMERA_HEIGHT * 4 / 5;
		AboutFrameWidth = Const.CAMERA_WIDTH * 0.5f;
		AboutFrameHeight = Const.CAMERA_HEIGHT;
		// The back button ends straddling the panel's right edge, centred on W/2.
		backpic_target_x = AboutFrameWidth - this.mbackRegion.getWidth() * Const.RALE_SAMALL_VALUE/2;
		backpic_target_y = Const.CAMERA_HEIGHT * 4 / 5;
	}

	/**
	 * Adds START_ABOUT_MOVESPEED once per frame; the elapsed time is not used, so the speed
	 * depends on the frame rate.
	 */
	private void updateAbout() {
		final ParallaxLayer mChildBackGround = (ParallaxLayer) mChildScene
				.getLayer(3);
		mChildBackGround.setParallaxValue(mChildBackGround.getParallaxValue() + Const.START_ABOUT_MOVESPEED);
	}

	private void menuItmeAnimation() {
		// Pulses the arrow endlessly from SCALE_FROM to SCALE_TO and back, each half taking
		// START_MENU_SCALETIME.
		mArrowSprite.addShapeModifier(new LoopShapeModifier(
				new SequenceShapeModifier(
						new org.anddev.andengine.entity.shape.modifier.ScaleModifier(Const.START_MENU_SCALETIME, Const.START_MENU_SCALE_FROM, Const.START_MENU_SCALE_TO),
						new org.anddev.andengine.entity.shape.modifier.ScaleModifier(
								Const.START_MENU_SCALETIME, Const.START_MENU_SCALE_TO, Const.START_MENU_SCALE_FROM)
						)));
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene touches unconsumed; all handling is in the area touch
		// handlers.
		return false;
	}

	private void showMenuItmesMoveAnimation(final boolean isOn) {
		// isOn slides from original to target, and false slides back. Only the arrow has a
		// listener, since every slide uses the same duration.
		mArrowSprite.addShapeModifier(new MoveXModifier(Const.START_MENU_MOVETIME,
				isOn ? menu_original_x : menu_target_x,
				isOn ? menu_target_x : menu_original_x,
				new IShapeModifier.IShapeModifierListener() {
					@Override
					public void onModifierFinished(
							final IModifier<IShape> pModifier,
							final IShape pItem) {
						// Tile 1 marks the open state; on close, tile 0 returns and the pulse
						// restarts.
						if (isOn) {
							mArrowSprite.setCurrentTileIndex(1);
						} else {
							mArrowSprite.setCurrentTileIndex(0);
							menuItmeAnimation();
						}
					}
				}
				));
		mAboutSprite.addShapeModifier(new MoveXModifier(Const.START_MENU_MOVETIME,
				isOn ? about_original_x : about_target_x,
				isOn ? about_target_x : about_original_x
				));
		mMusicSprite.addShapeModifier(new MoveXModifier(Const.START_MENU_MOVETIME,
				isOn ? music_original_x : music_target_x,
				isOn ? music_target_x : music_original_x
				));
		mFaceBookSprite.addShapeModifier(new MoveXModifier(Const.START_MENU_MOVETIME,
				isOn ? facebook_original_x : facebook_target_x,
				isOn ? facebook_target_x : facebook_original_x
				));
		mTwitterSprite.addShapeModifier(new MoveXModifier(Const.START_MENU_MOVETIME,
				isOn ? twitter_original_x : twitter_target_x,
				isOn ? twitter_target_x : twitter_original_x
				));
	}

	/**
	 * Slides the back button, panel, title and text together over GAME_ABOUT_MOVETIME.
	 */
	private void showAboutSceneMoveAnimation(final boolean isOn) {
		mbackSprite.addShapeModifier(new MoveXModifier(Const.GAME_ABOUT_MOVETIME,
				isOn ? backpic_original_x : backpic_target_x,
				isOn ? backpic_target_x : backpic_original_x
				));
		mAboutBackGroupSprite.addShapeModifier(new MoveXModifier(Const.GAME_ABOUT_MOVETIME,
				isOn ? aboutpic_original_x : aboutpic_target_x,
				isOn ? aboutpic_target_x : aboutpic_original_x
				));
		mAboutTitle.addShapeModifier(new MoveXModifier(Const.GAME_ABOUT_MOVETIME,
				isOn ? aboutTextTitle_original_x : aboutTextTitle_target_x,
				isOn ? aboutTextTitle_target_x : aboutTextTitle_original_x
				));

		mAboutText.addShapeModifier(new MoveXModifier(Const.GAME_ABOUT_MOVETIME,
				isOn ? aboutText_original_x : aboutText_target_x,
				isOn ? aboutText_target_x : aboutText_original_x, new IShapeModifier.IShapeModifierListener() {
					@Override
					public void onModifierFinished(
							IModifier<IShape> pModifier, IShape pItem) {
						// After closing, the child scene is removed, so the menu updates and takes
						// touches again; opening leaves it attached.
						if (!isOn) {
							scene.clearChildScene();
						}
					}
				}
				));
	}

	/**
	 * For each of the three clouds in row mValue, creates the sprite on the first call; later
	 * calls move it back to the right edge once it is off screen.
	 */
	private void updateCloud(final Scene scene, final int mLayerNum, final int mValue) {
		for (int i = 0; i < 3; i++) {
			// Negative, so clouds move left: BASIC_SPEED plus up to RANDOM_SPEED.
			final float velocityX = -((float) Math.random() * Const.RANDOM_SPEED + Const.BASIC_SPEED);
			// Row 0 is drawn at 0.5*ratio and row 1 at 0.65*ratio, so the second row is larger.
			final float mScale = Const.RALE_SAMALL_VALUE * (0.5f + mValue * 0.15f);
			// nextInt(13)+9 gives 9..21, so the rate is 0.09..0.21. With H=480 and a rate of 0.15,
			// y is about 26.5.
			final float mCloudRate = (new Random().nextInt(13) + 9) / 100.0f;
			final float y_position = Const.CAMERA_HEIGHT * 0.368f * mCloudRate;
			if (mWindSprType[mValue][i] == null) {
				// The starting X is W*k/6 with k from 1 to 5; for W=800, k=3 gives 400.
				float wide_ramd = (float) (new Random().nextInt(5) + 1) / 6;
				float mX_Postion = Const.CAMERA_WIDTH * wide_ramd;
				mWindSprType[mValue][i] = new MoveObjSprite(mX_Postion, y_position,
					this.mWindRegin[i].getWidth() * mScale, mScale * this.mWindRegin[i].getHeight(), velocityX, this.mWindRegin[i]);
				scene.getLayer(mLayerNum).addEntity(mWindSprType[mValue][i]);
			} else {
				if (mWindSprType[mValue][i] != null) {
					// Recycles a cloud once it has passed the right edge or moved fully past the
					// left edge; it re-enters at x = W with a fresh height and speed.
					if (mWindSprType[mValue][i].getX() > Const.CAMERA_WIDTH
							|| mWindSprType[mValue][i].getX() <= 0- mWindSprType[mValue][i].getWidth()) {
						float mSpecial_X = Const.CAMERA_WIDTH;
						mWindSprType[mValue][i].setPosition(mSpecial_X, y_position);
						mWindSprType[mValue][i].setVelocityX(velocityX);
					}
				}
			}
		}
	}
}
