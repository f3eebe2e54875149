/*
 * Shows the tile grid of levels inside one sub-level of the current game mode, as an AndEngine
 * game activity. onLoadEngine sizes the camera from the display, and onLoadScene first returns a
 * loading scene and registers a per-frame handler. On its first frame that handler runs
 * loadResources and startGame to build the real three-layer scene; once onLoadComplete has set
 * enableUpdate, it swaps that scene in and unregisters itself. Level state comes from
 * SharedPreferences keys built from tile, sub-level and mode. Touching an enabled tile starts
 * GameActivity, and the back sprite or back key returns to LevelOptionActivity.
 */
package com.nordelio.games.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.LevelEntity;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.greedyangel.lite.LogoActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SubLevelSelectionActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener 
{
	/**
	 * Layer indices into the Scene(3) built in startGame. Layer zero holds the background, tiles,
	 * back button and page points, and layer one holds the digit sprites and score text drawn over
	 * the tiles.
	 */
	private final int Layer_Zero = 0;
	private final int Layer_One = 1;
	private final int Layer_Two = 2;
	
	/**
	 * Index of the sub-level page shown. It selects the tile count in Const.LevelInfo, the
	 * preference keys and which page point is drawn highlighted.
	 */
	private int sublevel = 0;
	private int subLevelCount = 0;
	private int insideLevelCount = 0;
	private int columnCount = 4;
	/**
	 * Handshake flags for the update handler. setLoadingScreen sets enableLoad so the next frame
	 * builds the scene, and onLoadComplete sets enableUpdate so the handler may switch to it.
	 */
	private boolean enableUpdate = false;
	private boolean enableLoad = false;
	
	private String format_score;
	private String format_highestScore;
	private Camera mCamera;
	private Scene mScene;
	private Font mFont;
	private Font mFontHighestScore;
	private Texture mLevelIndexTexture;
	private Texture mFontTexture;
	private Texture mFontHighestScoreTexture;
	
	/**
	 * One region per decimal digit, loaded from number00 to number09 in loadPictures and indexed
	 * directly by digit value.
	 */
	private TextureRegion[] mTRLevelIndex = new TextureRegion[10];
	private ArrayList<LevelEntity> levelList;
	
	private Texture mButtonTexture;
	private TextureRegion mTRBack;
	private TextureRegion mLoadingScreenTextureRegion;
	private Sprite mSpriteBack;
	
	private Sprite[] mSpritePoint;
	private Texture mSubPointTexture;
	private TextureRegion mTRPointEnable;
	private TextureRegion mTRPointDisable;
	
	private Sprite[] mSpriteSubLevels;
	/**
	 * Per tile, slot zero holds the tens digit, or the only digit for numbers below ten, and slot
	 * one holds the units digit when there are two.
	 */
	private Sprite[][] mText4LevelIndex;
	private Text[] mText4LevelExplain;
	
	private Texture mSubLevelBGTexture;
	private TextureRegion mTRSubLevelEnable;
	private TextureRegion mTRSubLevelDisable;
	@Override
	public Engine onLoadEngine() {
		// Must run before the Camera is built, because it writes the Const width, height and scale
		// that the camera and every layout below read.
		loadSceneSize();
		this.mCamera = new Camera(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT);

		// The first argument asks for full screen. The ratio policy keeps the camera's aspect
		// ratio on the real surface.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(Const.CAMERA_WIDTH,
						Const.CAMERA_HEIGHT), mCamera);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Loading runs on the engine's update thread after the loading scene is already
				// displayed, so the loading image stays visible while textures and sprites are
				// created. Clearing the flag makes it run once.
				if (enableLoad) {
					loadResources();
					startGame();

					enableLoad = false;
				}

				if (enableUpdate) {
					// If enableUpdate is already true on the frame that builds the scene, the swap
					// happens in that same frame; unregistering stops any further checks.
					mEngine.setScene(mScene);
					mEngine.unregisterUpdateHandler(this);
				}
			}

			@Override
			public void reset() {
			}

		});
		return setLoadingScreen();
	}

	@Override
	public void onLoadComplete() {
		enableUpdate = true;
	}

	private void backToMenu() 
	{
		  // 發送
        LogoActivity.singlon.tracker.trackPageView("/LevelSelectionScreen");
		
		// finish() removes this activity so the back stack does not return to it.
		Intent i = new Intent(this, LevelOptionActivity.class);
		startActivity(i);
		finish();
	}

	private void iniBackGroud() 
	{
		// Reuses the loading-screen region from setLoadingScreen as the full-screen backdrop,
		// placed first on layer zero so the tiles draw over it.
		Sprite background = new Sprite(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT, mLoadingScreenTextureRegion);
		mScene.getLayer(Layer_Zero).addEntity(background);
	}

	private void iniSubLevels() 
	{
		// Tile size is the texture region scaled by the display factor, with a gap of a quarter
		// tile. Example: a 100 px region at scale 0.9 gives 90 px tiles and a 22.5 px gap.
		float levelWidth = mTRSubLevelEnable.getWidth()* Const.RALE_SAMALL_VALUE;
		float levelHeight = mTRSubLevelEnable.getHeight() * Const.RALE_SAMALL_VALUE;
		float gap = levelWidth/4;
		float beginY = 100 *  Const.RALE_SAMALL_VALUE;
		float positionX = gap;

		// Counts how many tiles fit across the screen. Example: width 480, tile 80 and gap 20 put
		// the right edges at 120, 220, 320, 420 and 520, so i is 4 on overflow and columnCount
		// becomes 4. If every tile fits, columnCount keeps its previous value, which starts at 4.
		for (int i = 0; i < insideLevelCount; i++) {
			positionX += levelWidth + gap;

			if (positionX > Const.CAMERA_WIDTH) {
				columnCount = i;
				break;
			}
		}

		// Width of one full row without the trailing gap, used to center every row. With 4 columns
		// of 80 and gap 20 this is 4 * 100 - 20 = 380, so rows start at (480 - 380) / 2 = 50.
		float rowWidth = columnCount * (levelWidth + gap) - gap;
		positionX  = (Const.CAMERA_WIDTH - rowWidth) / 2;
		
		// column wraps to zero when a row holds columnCount tiles; the next row then starts back
		// at the centered x and 1.5 tile heights lower.
		for (int i = 0, highestScore = 0, column = 0; i < insideLevelCount; i++, column++) {
			if (column + 1 > columnCount) {
				column = 0;
				positionX = (Const.CAMERA_WIDTH - rowWidth) / 2;
				beginY += levelHeight * 1.5f;
			}

			mSpriteSubLevels[i] = new Sprite(positionX, beginY,mTRSubLevelEnable.getWidth() * Const.RALE_SAMALL_VALUE,
					mTRSubLevelEnable.getHeight() * Const.RALE_SAMALL_VALUE,
					levelList.get(i).getIsEnable() ? mTRSubLevelEnable : mTRSubLevelDisable) {

						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) 
						{
							if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
								// The inner i shadows the outer loop. Each anonymous sprite finds
								// its own index by comparing itself to the array, and only an
								// enabled tile reacts.
								for (int i = 0; i < insideLevelCount; i++) 
								{
									if (this.equals(mSpriteSubLevels[i]) && levelList.get(i).getIsEnable()) 
									{
										Toast.makeText(
												SubLevelSelectionActivity.this,
												"Level "
														+ String.valueOf(levelList.get(i).getIndex() + 1),
												Toast.LENGTH_SHORT).show();

										 // 發送
            	                        LogoActivity.singlon.tracker.trackPageView("/Level"
            																	+ String.valueOf(levelList.get(i).getIndex() + 1)
            																	+"Screen");
										
										// GameActivity receives the game mode, the sub-level and
										// the tile's position within it.
										Intent intent = new Intent(SubLevelSelectionActivity.this, GameActivity.class);
										intent.putExtra("LevelIndex", Const.GAME_MODEID);
										intent.putExtra("SubLevelIndex", sublevel);
										intent.putExtra("InsideIndex", i);
										startActivity(intent);
										finish();
										return true;
									}
								}
							}
							// Touches on disabled tiles, and non-down actions, are still consumed.
							return true;
						}
				
			};
			
// set level index sprite
			{
				float spriteX = positionX + levelWidth/2;			
				float spriteY = beginY + levelHeight/2;
				float spriteX2 = positionX + levelWidth/2;			
				float spriteY2 = beginY + levelHeight + 10;
				
			
				// Only enabled tiles get a number sprite; disabled tiles show just their
				// background.
				if (levelList.get(i).getIsEnable())
				{
					// The shown number is the one-based tile position. Example: i = 11 shows 12,
					// so number = 2 and tenPosition = 1.
					int count = 1;
					int number = (i + count) % 10;
					int tenPosition = (i + count) / 10;
					
					if(tenPosition > 0)
					{
						float sizeDozens = mTRLevelIndex[tenPosition].getWidth() * Const.RALE_SAMALL_VALUE;
						float sizeDozens_Height = mTRLevelIndex[tenPosition].getHeight() * Const.RALE_SAMALL_VALUE;
						// Combined width of both digits plus a 5 px scaled spacing, so the pair is
						// centered on the tile as one block.
						float sizeBits = mTRLevelIndex[number].getWidth() * Const.RALE_SAMALL_VALUE + sizeDozens + 5 * Const.RALE_SAMALL_VALUE;
						mText4LevelIndex[i][0] = new Sprite(spriteX - sizeBits/2 , spriteY - (sizeDozens_Height)/2, 
								mTRLevelIndex[tenPosition].getWidth() * Const.RALE_SAMALL_VALUE , 
								mTRLevelIndex[tenPosition].getHeight() * Const.RALE_SAMALL_VALUE, mTRLevelIndex[tenPosition]);
						// The units digit starts after the tens digit's width plus the same 5 px
						// spacing, at the same y.
						mText4LevelIndex[i][1] = new Sprite(mText4LevelIndex[i][0].getX() + (mTRLevelIndex[tenPosition].getWidth() + 5) * Const.RALE_SAMALL_VALUE,spriteY - (sizeDozens_Height)/2,
								mTRLevelIndex[number].getWidth() * Const.RALE_SAMALL_VALUE , mTRLevelIndex[number].getHeight() * Const.RALE_SAMALL_VALUE , mTRLevelIndex[number]);
						
						mScene.getLayer(Layer_One).addEntity(mText4LevelIndex[i][0]);
						mScene.getLayer(Layer_One).addEntity(mText4LevelIndex[i][1]);
					}
					else
					{
						// A single digit is centered on the tile both ways by subtracting half its
						// scaled size.
						mText4LevelIndex[i][0] = new Sprite(spriteX -(mTRLevelIndex[number].getWidth() * Const.RALE_SAMALL_VALUE)/2
								, spriteY -(mTRLevelIndex[number].getHeight() * Const.RALE_SAMALL_VALUE)/2
								, mTRLevelIndex[number].getWidth() * Const.RALE_SAMALL_VALUE , mTRLevelIndex[number].getHeight() * Const.RALE_SAMALL_VALUE , mTRLevelIndex[number]);
						mScene.getLayer(Layer_One).addEntity(mText4LevelIndex[i][0]);
						
					}
					 
				}
			}
			
			
// set level text
			mText4LevelExplain[i] = new Text(positionX + (levelWidth/2), beginY + (levelHeight/2),
					mFont, String.format(format_score, levelList.get(i).getLevelScoreMax()));
					// The Text is created first so its rendered width is known, then moved to be
					// centered under the tile, 10 px below its bottom edge.
					mText4LevelExplain[i].setPosition(positionX + (levelWidth / 2) - mText4LevelExplain[i].getWidth() / 2,
					beginY + levelHeight + 10);
			
			// Tracks the largest max score among enabled tiles seen so far; disabled tiles never
			// raise it.
			highestScore = (levelList.get(i).getIsEnable() && levelList.get(i).getLevelScoreMax() > highestScore) ? 
					levelList.get(i).getLevelScoreMax() : highestScore;
			
			if (!levelList.get(i).getIsEnable())
				mText4LevelExplain[i].setColor(0.3f, 0.3f, 0.3f);
			
			mScene.getLayer(Layer_Zero).addEntity(mSpriteSubLevels[i]);	
			// Registering the tile as a touch area is what lets its onAreaTouched run.
			mScene.registerTouchArea(mSpriteSubLevels[i]);
			mScene.getLayer(Layer_One).addEntity(mText4LevelExplain[i]);

			// Moves to the next column slot: one tile width plus one gap.
			positionX += levelWidth + gap;
		}	
	}

	private void iniUnderLineObj() 
	{
		// Places the back button at a fifth of its width from the left edge and leaves a fifth of
		// its height below it.
		float positionX = mTRBack.getWidth() * Const.RALE_SAMALL_VALUE *0.2f;
		float positionY = Const.CAMERA_HEIGHT - mTRBack.getHeight()
				* Const.RALE_SAMALL_VALUE * 1.2f;
		mSpriteBack = new Sprite(positionX, positionY,mTRBack.getWidth() * Const.RALE_SAMALL_VALUE,mTRBack.getHeight()
						* Const.RALE_SAMALL_VALUE, mTRBack) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
					{
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
							backToMenu();
						return true;
					}
		};

		mScene.getLayer(Layer_Zero).addEntity(mSpriteBack);
		mScene.registerTouchArea(mSpriteBack);
		
		
		{
			float subPointWidth = 0;
			// Sums the width of every page point plus 10 px spacing each, using the highlighted
			// region's width for the current sub-level.
			for(int i =0; i < subLevelCount; i++)
				subPointWidth += (i == sublevel) ? mTRPointEnable.getWidth() * Const.RALE_SAMALL_VALUE + 10 : mTRPointDisable.getWidth() * Const.RALE_SAMALL_VALUE + 10;
			
			float subPointPositionY = Const.CAMERA_HEIGHT - 
					mTRPointEnable.getHeight() * Const.RALE_SAMALL_VALUE * 1.5f;
			// The trailing 10 px is dropped before centering. Example: three 20 px points sum to
			// 90, so the row is 80 wide and starts at (480 - 80) / 2 = 200.
			float subPointPositionX = (Const.CAMERA_WIDTH - (subPointWidth - 10))/2;
		
			for(int i = 0; i < subLevelCount; i++)
			{
				if(i == sublevel)
				{
					mSpritePoint[i] = new Sprite(subPointPositionX,subPointPositionY,mTRPointEnable.getWidth() * Const.RALE_SAMALL_VALUE,
							mTRPointEnable.getHeight() * Const.RALE_SAMALL_VALUE, mTRPointEnable);
					subPointPositionX += mTRPointEnable.getWidth() * Const.RALE_SAMALL_VALUE + 10; 
				}else
				{
					mSpritePoint[i] = new Sprite(subPointPositionX,subPointPositionY,mTRPointDisable.getWidth() * Const.RALE_SAMALL_VALUE,
							mTRPointDisable.getHeight() * Const.RALE_SAMALL_VALUE, mTRPointDisable);
					subPointPositionX += mTRPointDisable.getWidth() * Const.RALE_SAMALL_VALUE + 10;
				}
				
				mScene.getLayer(Layer_Zero).addEntity(mSpritePoint[i]);
			}
			
		}

	}

	private Scene setLoadingScreen() 
	{
		// A single-layer scene holding only the full-screen backdrop and the centered loading text
		// image.
		Scene scene = new Scene(1);

		AssetTextureSource mTextureSourceLoadingScreen = new AssetTextureSource(
				this, Const.LOADING_BG_PATH);

		Texture texture = TextureFactory
				.createForTextureSourceSize(mTextureSourceLoadingScreen);
		mLoadingScreenTextureRegion = TextureRegionFactory.createFromSource(
				texture, mTextureSourceLoadingScreen, 0, 0);
		// Each texture is sized from its asset and loaded right away, so the loading scene can
		// draw on the first frame.
		this.mEngine.getTextureManager().loadTexture(texture);

		scene.getTopLayer().addEntity(
				new Sprite(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT,
						mLoadingScreenTextureRegion));

		AssetTextureSource TSLoading = new AssetTextureSource(this,
				Const.LOADING_TEXT_PATH);
		Texture loadingTexture = TextureFactory.createForTextureSourceSize(TSLoading);
		TextureRegion TRLoading = TextureRegionFactory.createFromSource(
				loadingTexture, TSLoading, 0, 0);
		this.mEngine.getTextureManager().loadTexture(loadingTexture);

		float lw = TRLoading.getWidth() * Const.RALE_SAMALL_VALUE;
		float lh = TRLoading.getHeight() * Const.RALE_SAMALL_VALUE;
		// Centers the scaled loading text image on screen.
		float px = (Const.CAMERA_WIDTH - lw) / 2;
		float py = (Const.CAMERA_HEIGHT - lh) / 2;
		Sprite sptemp = new Sprite(px, py,TRLoading.getWidth() * Const.RALE_SAMALL_VALUE,
						TRLoading.getHeight() * Const.RALE_SAMALL_VALUE, TRLoading);
		scene.getTopLayer().addEntity(sptemp);

		// Arms the update handler; the real scene is built on the next frame after this scene is
		// returned.
		enableLoad = true;
		return scene;
	}

	private void startGame() 
	{
		// The background must be added first so it sits beneath the tiles on the shared layer
		// zero. Touch-area binding keeps the later events of a gesture on the area that received
		// the down event.
		this.mScene = new Scene(3);
		iniBackGroud();
		iniSubLevels();	
		iniUnderLineObj();
		
		this.mScene.setOnSceneTouchListener(this);
		this.mScene.setTouchAreaBindingEnabled(true);
	}

	private void loadResources() 
	{
		// Order matters: LoadExtras sets insideLevelCount and the arrays that the other steps use,
		// and the format strings must be read before startGame formats the score text.
		LoadExtras();
		loadFont();
		loadPictures();
		loadSubLevelInfos();
		loadStringsFromXml();
	}

	@Override
	public void onGameResumed()
	{
		// Recomputes the shared Const dimensions when the game resumes; sprites already placed
		// keep their positions.
		loadSceneSize();
	}

	private void LoadExtras() 
	{
		// Mode ids are one-based, so mode 1 reads row 0. The row length is the number of sub-level
		// pages, and the entry at sublevel is the tile count on this page.
		subLevelCount = Const.LevelInfo[Const.GAME_MODEID - 1].length;
		insideLevelCount = Const.LevelInfo[Const.GAME_MODEID - 1][sublevel];

		mSpriteSubLevels = new Sprite[insideLevelCount];
		mText4LevelIndex = new Sprite[insideLevelCount][2];
		mText4LevelExplain = new Text[insideLevelCount];
		mSpritePoint = new Sprite[subLevelCount];
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The hardware back key does the same as touching the back sprite.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			backToMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void loadButtonResources() 
	{
		loadTileTextureButton();
		loadNormalButtonPic();
	}

	private void loadTileTextureButton() 
	{

	}

	private void loadNormalButtonPic() 
	{

		mButtonTexture = new Texture(256, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The back arrow sits at the origin of a 256 by 64 texture.
		this.mTRBack = TextureRegionFactory.createFromAsset(mButtonTexture, this,"gfx/btn/left.png", 0, 0);
		
		mEngine.getTextureManager().loadTextures(mButtonTexture);
	}

	private void loadPictures() 
	{
		// Both tile backgrounds share one 256 px texture, enabled at x 0 and disabled at x 128;
		// the two page points share a 64 by 32 texture split at x 32.
		mSubLevelBGTexture = new Texture(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mTRSubLevelEnable = TextureRegionFactory.createFromAsset(
				mSubLevelBGTexture, this,
				"textures/levelselect/sublevelpic_enable.png", 0, 0);
		mTRSubLevelDisable = TextureRegionFactory.createFromAsset(
				mSubLevelBGTexture, this,
				"textures/levelselect/sublevelpic_disable.png", 128, 0);

		mSubPointTexture = new Texture(64, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mTRPointEnable = TextureRegionFactory.createFromAsset(
				mSubPointTexture, this,
				"textures/levelselect/point_enable.png", 0, 0);
		mTRPointDisable = TextureRegionFactory.createFromAsset(
				mSubPointTexture, this,
				"textures/levelselect/point_disable.png", 32, 0);

		mLevelIndexTexture = new Texture(512, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < 10; i++)
		{
			// Digit images are packed side by side, 44 px apart, in one 512 by 64 texture.
			mTRLevelIndex[i] = TextureRegionFactory.createFromAsset(mLevelIndexTexture, this, String.format("textures/number/number%02d.png",i), 44 * i, 0);
		}

		mEngine.getTextureManager().loadTextures(mSubLevelBGTexture,mLevelIndexTexture,
												mSubPointTexture);
		
		loadButtonResources();
	}

	private void loadFont() 
	{
		FontFactory.setAssetBasePath(Const.FONT_PATH);
		
		this.mFontTexture = new Texture(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font size is scaled by the same display factor as the sprites; the white font is used
		// for the tile score text.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), Const.SUBLEVEL_SIZE_LEVEL * Const.RALE_SAMALL_VALUE, 
								true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
		
		this.mFontHighestScoreTexture = new Texture(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontHighestScore = new Font(this.mFontHighestScoreTexture, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), Const.SUBLEVEL_HIGHEST_SCORE_SIZE_LEVEL * Const.RALE_SAMALL_VALUE, 
										   true, Color.RED);
		this.mEngine.getTextureManager().loadTexture(mFontHighestScoreTexture);
		this.mEngine.getFontManager().loadFont(mFontHighestScore);
	}

	private void loadSceneSize()
	{
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		//Camera
		Const.CAMERA_WIDTH = display.getWidth();
		Const.CAMERA_HEIGHT = display.getHeight();
		// The float cast keeps the division fractional. Example: a display exactly
		// CAMERA_MAX_WIDTH wide gives a scale of 0.9, so layouts keep a 10 percent margin.
		Const.RALE_SAMALL_VALUE =(float) Const.CAMERA_WIDTH / Const.CAMERA_MAX_WIDTH * 0.9f;
	}
	
	private void loadStringsFromXml() 
	{
		Resources res = getResources();
		format_score = res.getString(R.string.str_sublevel_sco);
		format_highestScore = res.getString(R.string.str_sublevel_highestsco);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		// Returning false leaves touches outside any registered area unhandled; tile and back
		// touches go through their own onAreaTouched.
		return false;
	}

	private void loadSubLevelInfos() 
	{
		SharedPreferences prefs = this.getSharedPreferences(Const.PERFERANCE_SUBLEVEL_NAME, Context.MODE_WORLD_READABLE);

		int index;
		int score_max;
		boolean enable;
		levelList = new ArrayList<LevelEntity>();
		for (int i = 0; i < insideLevelCount; i++) 
		{
			// Each key is formatted from the tile position, sub-level and mode. A missing key
			// yields index 0, disabled and score 0.
			index = prefs.getInt(String.format(Const.PERFERANCE_SUBLEVEL_SUBINDEX, i, sublevel, Const.GAME_MODEID), 0);
			enable = prefs.getBoolean(String.format(Const.PERFERANCE_SUBLEVEL_ISENABLE, i, sublevel, Const.GAME_MODEID), false);
			score_max = prefs.getInt(String.format(Const.PERFERANCE_SUBLEVEL_MAXSCORE, i, sublevel, Const.GAME_MODEID), 0);
			
			// The first tile of the first sub-level is always enabled, whatever the stored value,
			// so the player always has a starting level.
			enable = (sublevel == 0 && i == 0 ? true : enable);
			levelList.add(i, new LevelEntity(Const.GAME_MODEID, index, i, score_max, enable));
		}
	}
}
