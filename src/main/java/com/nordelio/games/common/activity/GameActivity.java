/*
 * Runs the whole game screen on AndEngine with a Box2D world, starting with the loading scene that
 * onLoadScene returns. An engine update handler then loads every texture and font, builds the
 * six-layer main scene through startGame, and swaps it in once onLoadComplete has run. The angel
 * is a dynamic body that carries the pellet on a motorised revolute joint; tilt and the D-pad push
 * it, and a tap or the down key launches the pellet through opratePellet. The per-frame handler
 * tests the screen edges, the bottom, corals and barriers, and collisions stop the pellet through
 * setStaticStatus, after which movePellet animates it back without physics and checkPelletTop
 * scores it. Level, mode, screen size and sound state live in static Const fields shared with
 * other activities, and all dialogs share one CameraScene, shown and hidden by moving sprites
 * rather than detaching them.
 */
package com.nordelio.games.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.FixedStepXModifier;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.PortConst;
import com.nordelio.games.common.TextureOperate;
import com.nordelio.games.common.Utils;
import com.nordelio.games.common.base.BaseAnimatedSprite;
import com.nordelio.games.common.base.BaseFont;
import com.nordelio.games.common.base.BaseFontFactory;
import com.nordelio.games.common.base.BaseSprite;
import com.nordelio.games.common.entity.BarrierEntity;
import com.nordelio.games.common.entity.BarrierParameterEntity;
import com.nordelio.games.common.entity.ConchEntity;
import com.nordelio.games.common.entity.ConchParameterEntity;
import com.nordelio.games.common.entity.MoveObjSprite;
import com.nordelio.games.common.entity.PelletEntity;
import com.nordelio.games.common.entity.TextureResourceEntity;
import com.nordelio.games.greedyangel.lite.LogoActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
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
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * 
 * 游戏主Activity,Andengine基类为LayoutGameActivity
 * 
 */
public class GameActivity extends LayoutGameActivity implements
		IAccelerometerListener, Scene.IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener {

	/**
	 * Static handle to the running instance, assigned at the start of onLoadEngine; nothing in
	 * this class clears it, so it refers to whichever GameActivity was created last.
	 */
	public static GameActivity singlon; // 获取当前Activity的实例

	/**
	 * Box2D collision category bits, one bit each so they can be combined; the masks below are
	 * sums of distinct bits, so MASKBITS_WALL is 1 + 2 + 4 = 7 and MASKBITS_BOX is 1 + 2 = 3.
	 */
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_CIRCLE = 4;
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL
			+ CATEGORYBIT_BOX + CATEGORYBIT_CIRCLE; // Everything
	public static final short MASKBITS_BOX = CATEGORYBIT_WALL + CATEGORYBIT_BOX; // Walls

	/**
	 * States of the two input flags below: a listener moves a flag from INPUT_HANDLED to
	 * INPUT_ACTIVATE, and updateUserInput moves it through INPUT_HANDLING back to INPUT_HANDLED on
	 * the update thread. Listeners write only when the flag is back at INPUT_HANDLED, so a second
	 * input cannot overwrite one still pending.
	 */
	static final int INPUT_HANDLED = 0;
	static final int INPUT_ACTIVATE = 1;
	static final int INPUT_HANDLING = 2;

	private Camera mCamera; // 摄像机

	private Texture mAngelTexture; // 天使-基准点
	private TextureRegion mAngelRegion; // 天使-基准点
	private Texture mBottomNumFontTexture; // 底部数字字体-贴图
	private StrokeFont mBottomNumFont; // 底部数字字体
	private Texture mMoveWordTexture; // 移动文字-贴图
	private StrokeFont mMoveWordFont; // 移动文字
	private Texture mNewRecordContentTexture; // 新纪录内容-贴图
	private StrokeFont mNewRecordContentFont; // 新纪录内容
	private Texture mGameOverPointFontTexture; // 结束分数-贴图
	private StrokeFont mGameOverPointFont; // 结束分数
	private Texture mDefaultFontTexture;// 默认字体-贴图
	private BaseFont mDefaultFont; // 默认字体

	private ChangeableText mMoveWord; // 移动文字

	private Scene mScene;
	private CameraScene mChildScene; // 游戏暂停场景

	private Rectangle mGameBackRect; // 游戏背景灰色层

	private Texture mWindTexture; // 风切图
	private TextureRegion[] mWindRegin = new TextureRegion[3]; // 云彩
	/**
	 * Cloud sprites indexed [row][column]: the column picks one of the three wind regions and the
	 * row scales the sprite. updateCloud fills a slot on its first visit and recycles it
	 * afterwards.
	 */
	private Sprite mWindSprType[][] = new Sprite[2][3]; // 云彩显示

	private Texture mTextureWave; // 海波切图
	private TextureRegion mTRWave; // 海波

	private Texture mTextureBlank; // 空白道具
	private TextureRegion mTRScoreBG; // 得分道具背景
	private TextureRegion mTRLifeBG; // 生命道具背景
	private TextureRegion mTRRemainTimeBG; // 剩余时间道具背景
	private ChangeableText mPoints; // 得分
	private ChangeableText mSenconds; // 生命次数或秒数
	private ChangeableText mTimers; // 得分加数显示
	private BaseSprite mSpriteWave_Left; // 背景波浪（左）
	private BaseSprite mSpriteWave_Right; // 背景波浪（右）

	private Texture mStartDlogTexture; // 按钮对话框开始
	private TextureRegion mStartDlogRegin; // 按钮对话框开始
	private BaseSprite mStartDialogSpr; // 开始对话框
	private TextureRegion mStartBtnRegin; // 开始按钮
	private BaseSprite mStartBtnSpr; // 开始对话框按钮
	private TextureRegion mHelpBtnRegin; // 帮助按钮
	private BaseSprite mHelpBtnSpr; // 帮助
	private ChangeableText mStartContent; // 开始对话框内容

	private Texture mHelpDlogTexture; // 帮助对话框
	private TextureRegion mHelpDialogRegin; // 帮助对话框
	private BaseSprite mHelpDlogSpr; // 帮助对话框精灵
	private TextureRegion mHelpCloseBtnRegin; // 关闭按钮
	private BaseSprite mHelpSureDlogSpr; // 关闭按钮

	private Texture mNextDlogTexture; // 按键对话框-继续
	private TextureRegion mNextDlogRegin; // 按键对话框-继续
	private BaseSprite mGameOverSpr; // 游戏结束
	private ChangeableText mGameOverContent; // 游戏结束文字
	private ChangeableText mGameOverPoint; // 游戏结束分数
	private ChangeableText mNewRecord; // 新纪录内容
	private AnimatedSprite mMusicSprite; // 音乐按钮精灵
	private Sprite mAboutPicSprite; // 关于图片
	private TextureRegion mAboutPicRegion; // 关于图片
	private Texture mAboutPicTexture; // 关于图片
	private Sprite mLogoffSprite; // 退出精灵
	private TextureRegion mLogoffRegion; // 退出图片
	private Sprite mBackSprite; // 返回精灵
	private TextureRegion mBackButtonRegion; // 返回图片
	private Sprite mReplaySprite; // 重新开始精灵
	private TextureRegion mReplayRegion; // 重新开始图片
	private Sprite mHelpPicSprite; // 帮助
	private TextureRegion mHelpPicRegion; // 帮助
	private Texture mButtonTexture; // 按钮精灵
	private TiledTextureRegion mMusicTextureRegion; // 按钮精灵
	private Texture mMusicTexture; // 按钮精灵
	private TextureRegion mGameOverBtnRegin; // 游戏结束按钮图片
	private BaseSprite mGameOverBtnSpr; // 游戏结束精灵
	private Texture mGameOverBtnTexture; // 游戏结束按钮

	/**
	 * 通过对话框
	 */
	private BaseSprite mPassLevelSpr;

	/**
	 * 对话框-确定按钮
	 */
	private BaseSprite mPassLevelOKbtnSpr;

	/**
	 * 对话框-退出按钮
	 */
	private BaseSprite mPassLevelCancelbtnSpr;

	/**
	 * 通过关卡 窗口内容
	 */
	private ChangeableText mGameOverPassContent;

	private Texture mBubbleTexture; // 气泡-贴图
	private TextureRegion mTRBubble; // 气泡-贴图

	private BaseSprite mAngelSpr; // 天使-精灵
	private Body mAngelbody; // 天使-刚体

	private PhysicsWorld mPhysicsWorld;
	/**
	 * Angel fixture with density 7, elasticity 0 and friction 0.25, built once for the class and
	 * used for the angel body created in setAngelSpr.
	 */
	private static FixtureDef ANGEL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(7, 0, 0.25f);

	private Line connectionLine; // 天使-棒棒糖-连线-贴图

	private TextureResourceEntity[] mResourceConch; // 珊瑚资源
	private TextureResourceEntity[] mResourceBarriers; // 障碍物资源

	private BarrierEntity mBarrierEntity[]; // 障碍物
	private BarrierParameterEntity[][] mLevelBarrierEntity; // 障碍物
	private ConchEntity mConchEntity[]; // 珊瑚
	private ConchParameterEntity[][] mLevelConchEntity; // 珊瑚
	/**
	 * mConchMax counts the level's corals whose parameter status is 1, and mConchValue counts
	 * corals taken so far. A level counts as cleared when both are non-zero and equal; see
	 * updateTimers and checkPelletTop.
	 */
	private int mConchMax = 0; // 珊瑚最大数量
	private int mConchValue = 0; // 珊瑚数量

	/**
	 * True while the player may act: it gates the per-frame checks, updateUserInput, opratePellet
	 * and setAngelbodyMove. showGameOver and most message types in setStartGameEnable clear it;
	 * the start word's finish and the help dialog's close button set it.
	 */
	private boolean mEnableOprate = false; // 标志位,开启游戏状态
	/**
	 * Loading handshake: setLoadingScreen sets enableLoad so the next engine update loads every
	 * resource and builds mScene once. onLoadComplete sets enableUpdate so that same handler swaps
	 * mScene in and unregisters itself.
	 */
	private boolean enableLoad = false; // 标志位,加载细节资源
	private boolean enableUpdate = false; // 标志位,是否更新画面
	private boolean mGameMenu = false; // 游戏前菜单
	/**
	 * Each flag records that a dialog's sprites were already attached to mChildScene and their
	 * touch areas registered. Later shows only move the same sprites back into place, so the
	 * attach step runs once per dialog.
	 */
	private boolean mGammeOverLand = false; // 游戏结束按钮对话框
	private boolean mMenuLoad = false; // 游戏菜单下拉菜单
	private boolean mHelpLoad = false; // 帮助

	private boolean mStartDialogLoad = false; // 游戏开始对话框
	/**
	 * Kinds of flying message. setStartGameEnable picks the text, and modifier's finish listener
	 * reads mWordType to decide what follows: start play, a fail dialog, the next level,
	 * completion, or nothing for the highlight hint.
	 */
	private static int WORDTYPE_START = 1;
	private static int WORDTYPE_FAIL = 2;
	private static int WORDTYPE_PASSLEVEL = 3;
	private static int WORDTYPE_COMPLETE = 4;
	private static int WORDTYPE_HIGH_LIGHTED = 5;

	private int mWordType = WORDTYPE_START;
	/**
	 * Effect ids understood by playSounds; any other id plays nothing.
	 */
	private static int SOUNDS_GAMEOVER = 1;
	private static int SOUNDS_SORE = 2;
	private static int SOUNDS_DOWN = 3;

	private PelletEntity mPelletEntity;

	private boolean mEnablePass = false;

	private Music mModeBGMusic;

	private float mAccelerometerX = 0;
	private float mAccelerometerY = 0;

	/**
	 * Pellet return speed used by useTime: 400 pixels take 1.5 seconds, so a 200-pixel return
	 * lasts 0.75 s and a 100-pixel one 0.375 s.
	 */
	private float mDefaultLength = 400;
	private float mDefaultTime = 1.5f;

	/**
	 * Time of the last recordUpdateTime call; updateAdView keeps the ad visible for
	 * Const.ADVIEW_INTERVAL milliseconds after it.
	 */
	private long mTimeUpdateAdView = 0;

	/**
	 * Scratch vector reused for gravity and for each impulse; every user sets both components
	 * right before its call. initializePhysicsWorld, updateUserInput, setAngelbodyMove and
	 * setPelletSpeed all write it.
	 */
	private Vector2 mImpulse = new Vector2(0, 0);

	private Sound mSoundGameOver;
	private Sound mSoundGetSore;
	private Sound mSoundDown;
	private Sound mSoundTimeLimited;

	/**
	 * Horizontal speed remembered by the tilt clamp in sensorListener and compared by sign with
	 * each new tilt value.
	 */
	private float last_xSpeed = 0;
	private float last_ySpeed = 0;

	/**
	 * Raw accelerometer listener, registered in startGame and on resume, that turns device tilt
	 * into a horizontal push on the angel. In landscape the device Y axis runs across the screen,
	 * so param_x comes from values[1] and param_y from values[0].
	 */
	SensorEventListener sensorListener = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		public void onSensorChanged(SensorEvent event) {
			// Readings that arrive before setAngelSpr creates the angel body are dropped.
			if (mAngelbody != null) {
				x = event.values[0];
				y = event.values[1];
				z = event.values[2];

				// Subtracts the tilt treated as level and scales the rest; a reading exactly equal
				// to HORIZON_POSITION_Y gives a push of 0, so the angel then moves only by
				// physics.
				float param_x = (y - Const.HORIZON_POSITION_Y) * Const.ANGEL_RALE_SPEED;
				float param_y = (x - Const.HORIZON_POSITION_X) * Const.ANGEL_RALE_SPEED;

				// 限制天使水平速度
				if (checkSameSign(param_x, last_xSpeed)) {
					if (Math.abs(mAngelbody.getLinearVelocity().x) > Const.ANGEL_LIMITED_SPEED) {
						mAngelbody.getLinearVelocity().x = mAngelbody
								.getLinearVelocity().x > 0 ? Const.ANGEL_LIMITED_SPEED : -Const.ANGEL_LIMITED_SPEED;
						last_xSpeed = mAngelbody.getLinearVelocity().x;
						param_x = last_xSpeed;
					}
				}

				setAngelbodyMove(param_x, param_y);
			}

		}
	};
	/**
	 * Null until startGame runs, which is why pause and resume check it before registering or
	 * unregistering the listener.
	 */
	private SensorManager sensorMgr;
	private Sensor sensor;
	/**
	 * Latest raw accelerometer values written by sensorListener.
	 */
	private float x;
	private float y;
	private float z;

	private Texture mBackgroundTexture; // 背景设置
	private TextureRegion mBackgroundRegion;

	/**
	 * Y of the invisible ground line at 17.5% of the camera height, so 84 px on a 480-px-high
	 * screen. initPhysicsWall recomputes it, and checkSide treats the pellet as out in the water
	 * only below this line.
	 */
	private float mGroudPY = Const.CAMERA_HEIGHT * 0.175f;

	/**
	 * Countdown state for mode 1. mIsTimed enables it, and isFirst asks updateTimers to reload
	 * mRemainTime from the level table and restart the second clock on its next call. mUpdateTime
	 * is the time of the last one-second tick.
	 */
	private boolean mIsTimed = false;
	private boolean isFirst = false;
	private long mRemainTime = 0;
	private long mUpdateTime = 0;

	/**
	 * mCorrectNum counts captures scored in checkPelletTop and is the figure shown in mode 0;
	 * pointCount is the level score compared with the pass score.
	 */
	private int mCorrectNum = 0;
	private int pointCount = 0;

	/**
	 * Joint between angel and pellet while the pellet hangs. opratePellet and movePellet remove
	 * it, destoryJoint setting the field to null, and setRevoluteJoint creates a new one.
	 */
	private Joint mRevoluteJoint = null;
	private RevoluteJointDef mRevoluteJointDef = new RevoluteJointDef();
	/**
	 * Y where the pellet rests under the angel, set in setAngelSpr and used as the target of the
	 * return moves.
	 */
	private float pelletePY = 0;

	/**
	 * Remembers how the help dialog was opened: true makes its close button start the level
	 * message, false returns straight to play.
	 */
	private boolean mIsStart = false;
	/**
	 * Action of the single game-over button, stored in mBtnType by showGameOver: next level, back
	 * to the menu, replay, or completion (which also goes to the menu).
	 */
	private int BTNTYPE_NEXT = 1;
	private int BTNTYPE_BACK = 2;
	private int BTNTYPE_REPALY = 3;
	private int BTNTYPE_COMPLETE = 4;

	private int mBtnType = BTNTYPE_NEXT;
	boolean mPassAllLevel = false;
	private boolean loadPassAllLevel = false;

	/**
	 * True while the looping countdown sound plays. playTimeLimit keeps it in step, and pause,
	 * resume and the music button use it to restart only what was playing.
	 */
	private boolean isTimeLimitedPlaying = false;

	/**
	 * [管理广告]Start 隐藏广告
	 */
	private View adView;
	/**
	 * Created on the thread that constructs the activity, so handleMessage runs there and may
	 * touch the ad View even when the message is sent from the engine's update thread.
	 */
	private Handler setAdviewInVisibleHandler = new Handler() {
		public void handleMessage(Message msg) {
			adView.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * [管理广告]Handler更新广告显示
	 */
	private Handler updateAdviewHandler = new Handler() {
		// Receives one message per frame from the scene update handler and re-evaluates the ad's
		// visibility on the Handler's thread.
		public void handleMessage(Message msg) {
			updateAdView();
		}
	};

	private int isSceneTouched = INPUT_HANDLED; // 0:未点击屏幕，1: 点击屏幕但未执行，2：点击屏幕已经执行
	private int isAccelerometerChanged = INPUT_HANDLED; // 0:重力未变化，1: 变化但未执行，2：变化已经执行
	/**
	 * Set when opratePellet launches the pellet and cleared by movePellet's finish step.
	 * setStaticStatus, captureTreasure and checkPelletTop act only while it is true.
	 */
	boolean mIsDown = false; // 判断是否被发射
	private boolean mAngelEnable = true; // 天使是否可移动
	/**
	 * Non-null while a return move runs. Together with mEnableModifier being false, it makes
	 * movePellet ignore further calls, so callers that run every frame start only one move.
	 * mIsReplay carries the caller's flag to the finish step.
	 */
	private MoveModifier mModifier = null;
	private boolean mEnableModifier = true;
	private boolean mIsReplay = false;

	/**
	 * mIsPelletBottom marks a pellet that fell past the bottom edge, and mRebakTime holds when
	 * that happened; setPelletFromBottomReback waits 2500 ms from it before pulling the pellet
	 * back.
	 */
	private boolean mIsPelletBottom = false;
	private long mRebakTime = 0;
	private boolean mIsHight = false; // 判断珊瑚高亮显示

	/**
	 * Level keys read from the launching Intent by LoadExtras. savePoint formats them into
	 * preference names, and passLevel keeps insideIndex equal to Const.LevelValue.
	 */
	private int level = 0;
	private int subLevel = 0;
	private int insideIndex = 0;

	/**
	 * Set only when onGamePaused actually paused the music, so onGameResumed resumes it only in
	 * that case.
	 */
	private boolean mGamePaused = false;

	/*
	 * 【按键响应】
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back toggles the pause menu and is always consumed, so it never reaches the superclass
		// handler. The D-pad keys act on the game and are still passed on.
		boolean returnBoolean = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the menu open, Back closes it only if a child scene is showing. With it closed,
			// Back opens it only if no child scene is showing, so Back does nothing while another
			// dialog is up.
			if (mGameMenu) {
				if (mScene != null && mScene.hasChildScene() && mGameMenu) {
					mGameMenu = false;
					removePauseScene();
				}
			} else {
				if (mScene != null && !mScene.hasChildScene() && !mGameMenu) {
					mGameMenu = true;
					setMenuSprite(false);
				}
			}
			returnBoolean = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				// Up recalls a pellet that is no longer in normal state, down launches it, and
				// left and right push the angel with an impulse of 6 in either direction.
				opratePellet(true);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				opratePellet(false);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				setAngelbodyMove(-6, 0);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				setAngelbodyMove(6, 0);
			}

			returnBoolean = super.onKeyDown(keyCode, event);
		}

		return returnBoolean;
	}

	/*
	 * 【游戏资源加载处理】资源在加载场景中分步加载
	 */
	@Override
	public void onLoadResources() {
	}

	/*
	 * 【加载游戏页面，初始化Loading页面】
	 */
	@Override
	public Scene onLoadScene() {
		// Runs on the engine's update thread. While the loading scene is up, it loads all game
		// resources and builds mScene in one pass. Once onLoadComplete has set enableUpdate, it
		// shows mScene and removes itself, so neither step repeats.
		this.mEngine.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				if (enableLoad) {
					// Fonts come first because setPropsSpr and the dialogs measure text with them
					// when startGame builds the scene.
					loadFont(); // 加载Fonts

					loadBackgroundResources(); // 加载背景
					loadBtnResources(); // 加载按钮
					loadAngelResources(); // 天使
					loadBarriersResources(); // 不同类型的障碍物
					loadConchResources(); // 不同类型的珊瑚
					loadDialogResources(); // 不同类型的对话框

					// Needs every load above, since it places sprites from their texture regions.
					startGame(); // 开始游戏初始化场景，游戏主跳转
					enableLoad = false;
				}

				if (enableUpdate) {
					// Creates the row-1 cloud sprites before mScene becomes the visible scene.
					updateCloud(mScene, 0, 1);
					GameActivity.this.mEngine.setScene(mScene);
					GameActivity.this.mEngine.unregisterUpdateHandler(this);
				}
			}

			@Override
			public void reset() {

			}
		});
		// Building the loading scene also sets enableLoad, so the handler above starts loading on
		// its next update.
		return setLoadingScreen();
	}

	/**
	 * Creates the five fonts, each on its own texture, and loads both into the engine's font and
	 * texture managers. Sizes and colours come from Const, and each font is scaled by
	 * RALE_SAMALL_VALUE.
	 */
	public void loadFont() {
		/* 加载字体 */
		BaseFontFactory.setAssetBasePath(Const.FONT_PATH);

		// 默认的字体
		mDefaultFontTexture = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDefaultFont = new BaseFont(mDefaultFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				Const.DEFAULTS_SIZE_TITLE, true, Const.DEFAULTS_COLOR_TITLE, Const.RALE_SAMALL_VALUE);
		mEngine.getFontManager().loadFont(mDefaultFont);
		mEngine.getTextureManager().loadTexture(mDefaultFontTexture);

		// 新纪录字体
		mNewRecordContentTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mNewRecordContentFont = BaseFontFactory.createStrokeFromAsset(
				mNewRecordContentTexture, this, Const.RECORD_CONTENT_FONT,
				Const.RECORD_CONTENT_SIZE, true, Const.RECORD_CONTENT_COLOR, 2,
				Const.RECORD_CONTENT_COLOR2, false, Const.RALE_SAMALL_VALUE);
		mEngine.getFontManager().loadFont(mNewRecordContentFont);
		mEngine.getTextureManager().loadTexture(mNewRecordContentTexture);

		// 底部数字字体
		mBottomNumFontTexture = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBottomNumFont = BaseFontFactory.createStrokeFromAsset(
				mBottomNumFontTexture, this, Const.BOTTOM_NUM_FONT,
				Const.BOTTOM_NUM_SIZE, true, Const.BOTTOM_NUM_COLOR, 1, Const.BOTTOM_NUM_COLOR2,
				false, Const.RALE_SAMALL_VALUE);
		mEngine.getFontManager().loadFont(mBottomNumFont);
		mEngine.getTextureManager().loadTexture(mBottomNumFontTexture);

		// 结束界面分数字体
		mGameOverPointFontTexture = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameOverPointFont = BaseFontFactory.createStrokeFromAsset(
				mGameOverPointFontTexture, this, Const.GAMEOVER_POINT_FONT,
				Const.GAMEOVER_POINT_SIZE, true, Const.GAMEOVER_POINT_COLOR, 1,
				Const.GAMEOVER_POINT_COLOR2, false, Const.RALE_SAMALL_VALUE);
		mEngine.getFontManager().loadFont(mGameOverPointFont);
		mEngine.getTextureManager().loadTexture(mGameOverPointFontTexture);

		// 游戏开始前文字提醒
		mMoveWordTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mMoveWordFont = BaseFontFactory.createStrokeFromAsset(
				mMoveWordTexture, this, Const.MOVE_WORD_FONT,
				Const.MOVE_WORD_SIZE, true, Const.MOVE_WORD_COLOR,
				1, Const.MOVE_WORD_COLOR2, false, Const.RALE_SAMALL_VALUE);
		mEngine.getFontManager().loadFont(mMoveWordFont);
		mEngine.getTextureManager().loadTexture(mMoveWordTexture);

	}

	/**
	 * 加载背景资源
	 */
	private void loadBackgroundResources() {
		// Loads the sea wave, the three cloud images, the bubble particle and the three HUD
		// backgrounds. Regions that share a texture sit at different offsets so they do not
		// overlap.
		mTextureWave = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTRWave = TextureRegionFactory.createFromAsset(mTextureWave, this,
				"gfx/background/seawave.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mTextureWave);

		// 风纹理加载
		mWindTexture = new Texture(512, 128, TextureOptions.DEFAULT);
		// Clouds wind00 to wind02 are packed side by side at x 0, 128 and 256 of one 512x128
		// texture.
		for (int i = 0; i < 3; i++) {
			mWindRegin[i] = TextureRegionFactory.createFromAsset(
					mWindTexture, this, "gfx/background/wind0" + i
							+ ".png", i * 128, 0);
		}
		mEngine.getTextureManager().loadTexture(mWindTexture);

		// 气泡
		mBubbleTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTRBubble = TextureRegionFactory.createFromAsset(mBubbleTexture, this,
				"gfx/background/bubble.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mBubbleTexture);

		// 空容器道具
		mTextureBlank = new Texture(256, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Score, life and remaining-time backgrounds are stacked at y 0, 128 and 256 of one
		// texture.
		mTRScoreBG = TextureRegionFactory.createFromAsset(mTextureBlank, this,
				"gfx/background/score.png", 0, 0);
		mTRLifeBG = TextureRegionFactory.createFromAsset(mTextureBlank, this,
				"gfx/background/life.png", 0, 128);
		mTRRemainTimeBG = TextureRegionFactory.createFromAsset(mTextureBlank,
				this, "gfx/background/remain.png", 0, 256);
		mEngine.getTextureManager().loadTexture(mTextureBlank);
	}

	/**
	 * 加载按钮资源
	 */
	private void loadBtnResources() { // 加载音乐贴图
		// Music button: one image cut into two tiles side by side. setMenuSprite shows tile 0
		// while sound is on and tile 1 while it is off.
		mMusicTexture = new Texture(256, 128,
				TextureOptions.DEFAULT);
		mMusicTextureRegion = TextureRegionFactory.createTiledFromAsset(mMusicTexture, this, "gfx/btn/musicOnOff.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTexture(mMusicTexture);

		// 加载播放贴图
		mButtonTexture = new Texture(512, 64, TextureOptions.DEFAULT);
		// Four menu buttons share one 512x64 texture at x 0, 64, 128 and 192: play.png backs
		// mBackButtonRegion, help.png mHelpPicRegion, back.png mReplayRegion and menu.png
		// mLogoffRegion.
		mBackButtonRegion = TextureRegionFactory.createFromAsset(mButtonTexture, this, "gfx/btn/play.png", 0, 0);
		mHelpPicRegion = TextureRegionFactory.createFromAsset(mButtonTexture, this, "gfx/btn/help.png", 64, 0);
		mReplayRegion = TextureRegionFactory.createFromAsset(mButtonTexture,
				this, "gfx/btn/back.png", 128, 0);
		mLogoffRegion = TextureRegionFactory.createFromAsset(mButtonTexture,
				this, "gfx/btn/menu.png", 192, 0);
		mEngine.getTextureManager().loadTexture(mButtonTexture);

		// 游戏介绍图片
		mAboutPicTexture = new Texture(512, 1024,
				TextureOptions.DEFAULT);
		// Tall side-panel picture drawn behind the pause-menu buttons.
		mAboutPicRegion = TextureRegionFactory.createFromAsset(mAboutPicTexture, this, "gfx/background/aboutPic.png", 0, 0);
		mEngine.getTextureManager().loadTextures(mAboutPicTexture);
	}

	/**
	 * 加载珊瑚资源
	 */
	private void loadConchResources() {
		// 初始化道具数量
		int maxRow = Const.ConchType.length;
		// One texture and resource per entry of Const.ConchType, in the same order, so
		// getResourceEntity can find a coral type by value. conch0<i> is the normal image and
		// conch1<i> the captured one.
		mResourceConch = new TextureResourceEntity[maxRow];

		for (int i = 0; i < maxRow; i++) {
			Texture textureConch = new Texture(256, 64,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mResourceConch[i] = new TextureResourceEntity(this, textureConch,
					"gfx/tools/conch0" + i + ".png", 0, 0,
					Const.ConchType[i], 3, 1);
			mResourceConch[i].setMCapturedFile("gfx/tools/conch1" + i + ".png");

			mEngine.getTextureManager().loadTextures(textureConch);
		}
	}

	/**
	 * 加载障碍物资源
	 */
	private void loadBarriersResources() {
		// 初始化道具数量
		int maxRow = 7;
		// Seven fixed barrier slots, each with its own texture. Several slots share the FISH type,
		// and getResourceEntity returns the first slot whose type matches.
		mResourceBarriers = new TextureResourceEntity[maxRow];

		// 障碍物-鱼0
		Texture textureWater00 = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[0] = new TextureResourceEntity(this, textureWater00,
				"gfx/Barriers/fish00.png", 0, 0, Const.BATTER_TYPE.FISH);
		mEngine.getTextureManager().loadTextures(textureWater00);

		// 障碍物-八爪鱼
		Texture textureWater01 = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[1] = new TextureResourceEntity(this, textureWater01,
				"gfx/Barriers/octopus.png", 0, 0, Const.BATTER_TYPE.OCTOPUS);
		mEngine.getTextureManager().loadTextures(textureWater01);

		// 障碍物-漂浮瓶
		Texture textureWater02 = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[2] = new TextureResourceEntity(this, textureWater02,
				"gfx/Barriers/currentBottle.png", 0, 0, Const.BATTER_TYPE.CURRENTBOTTLE);
		mEngine.getTextureManager().loadTextures(textureWater02);

		// 障碍物-鱼1
		Texture textureWater03 = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[3] = new TextureResourceEntity(this, textureWater03,
				"gfx/Barriers/fish01.png", 0, 0, Const.BATTER_TYPE.FISH);
		mEngine.getTextureManager().loadTextures(textureWater03);

		// 障碍物-鱼2
		Texture textureWater04 = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[4] = new TextureResourceEntity(this, textureWater04,
				"gfx/Barriers/fish02.png", 0, 0, Const.BATTER_TYPE.FISH);
		mEngine.getTextureManager().loadTextures(textureWater04);

		// 障碍物-乌龟
		Texture textureWater05 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[5] = new TextureResourceEntity(this, textureWater05,
				"gfx/Barriers/tortoise.png", 0, 0, Const.BATTER_TYPE.TORTOISE);
		mEngine.getTextureManager().loadTextures(textureWater05);

		// 障碍物-海星
		Texture textureWater06 = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mResourceBarriers[6] = new TextureResourceEntity(this, textureWater06,
				"gfx/Barriers/startfish.png", 0, 0, Const.BATTER_TYPE.STARFISH);
		mEngine.getTextureManager().loadTextures(textureWater06);
	}

	/**
	 * 显示对话框窗口资源
	 */
	private void loadDialogResources() {
		// 开始对话框
		mStartDlogTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The start frame and the help-word button share one texture, with the button placed at y
		// 411 below the frame.
		mStartDlogRegin = TextureRegionFactory.createFromAsset(
				mStartDlogTexture, this, "gfx/frame/startFrame.png", 0, 0);
		mHelpBtnRegin = TextureRegionFactory.createFromAsset(mStartDlogTexture,
				this, Const.GFX_BUTTON_PATH + Utils.getImageName("helpWord.png"), 0, 411);
		mEngine.getTextureManager().loadTextures(mStartDlogTexture);

		// 继续对话框
		mNextDlogTexture = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The next-level frame and the start-word button share one texture at x 0 and 256; the
		// frame is reused by the game-over and pass-all dialogs.
		mNextDlogRegin = TextureRegionFactory.createFromAsset(mNextDlogTexture,
				this, "gfx/frame/frame03.png", 0, 0);
		mStartBtnRegin = TextureRegionFactory.createFromAsset(mNextDlogTexture,
				this, Const.GFX_BUTTON_PATH + Utils.getImageName("startword.png"), 256, 0);
		mEngine.getTextureManager().loadTextures(mNextDlogTexture);

		// 选择按钮
		mGameOverBtnTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Single-button texture; showGameOver later redraws its image through TextureOperate to
		// match the button type.
		mGameOverBtnRegin = TextureRegionFactory.createFromAsset(
				mGameOverBtnTexture, this, "gfx/btn/play.png", 0, 0);
		mEngine.getTextureManager().loadTextures(mGameOverBtnTexture);

		// 帮助
		mHelpDlogTexture = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Help page and its close button, with the button at y 331 below the page.
		mHelpDialogRegin = TextureRegionFactory.createFromAsset(
				mHelpDlogTexture, this, "gfx/help/help.png", 0, 0);
		mHelpCloseBtnRegin = TextureRegionFactory.createFromAsset(
				mHelpDlogTexture, this, "gfx/btn/No.png", 0, 331);
		mEngine.getTextureManager().loadTextures(mHelpDlogTexture);

	}

	/*
	 * 【加载引擎】主入口
	 */
	@Override
	public Engine onLoadEngine() {
		// Order matters here: loadGameInfo must run before the camera is built, because it fills
		// Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT and the scale factor from the display.
		singlon = this;

		loadGameInfo(false);

		// 创建摄像机
		this.mCamera = new Camera(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT);
		// Full-screen landscape engine whose ratio policy keeps the camera's aspect ratio when the
		// view is sized.
		EngineOptions options = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(Const.CAMERA_WIDTH,
						Const.CAMERA_HEIGHT), mCamera);

		options.setNeedsSound(true);// 声音
		options.setNeedsMusic(true);// 音乐

		return new Engine(options);
	}

	/*
	 * 加载完成，待游戏开始时更新页面
	 */
	@Override
	public void onLoadComplete() {
		// Lets the loading handler swap in mScene on its next run, then sets up the ad view.
		enableUpdate = true;
		loadAdView();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.main_rendersurfaceview;
	}

	/**
	 * 加载广告
	 */
	private void loadAdView() {
		// Sets up the ad manager, finds the ad view and hides it through the Handler, so the
		// change happens on the Handler's thread.
		PortConst.initializeAdManager(this);
		adView = findViewById(R.id.ad);
		setAdviewInVisibleHandler.sendEmptyMessage(0);
	}

	/**
	 * 加载天使资源
	 */
	private void loadAngelResources() {
		mAngelTexture = new Texture(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAngelRegion = TextureRegionFactory.createFromAsset(mAngelTexture,
				this, "gfx/angel/angel.png", 0, 0);
		mEngine.getTextureManager().loadTextures(mAngelTexture);

		// The pellet texture stays local. PelletEntity receives it with its normal and captured
		// images and builds the pellet sprite later in setAngelSpr.
		Texture mAngelPelletTexture = new Texture(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPelletEntity = new PelletEntity(this, mAngelPelletTexture, false,
				"gfx/angel/pellet00.png", "gfx/angel/pellet01.png", 0, 0);
		mEngine.getTextureManager().loadTextures(mAngelPelletTexture);

	}

	/**
	 * 初始化物理世界
	 * 
	 * @param scene
	 */
	private void initializePhysicsWorld(Scene scene) {
		// 30 fixed steps per second, gravity 9.80665 along +y (downward on screen), sleeping
		// disabled, and 30 velocity and 30 position iterations. The gravity vector passed is
		// mImpulse, which updateUserInput later reuses to tilt gravity.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, mImpulse.set(0, 9.80665f), false, 30, 30);
		// Registered on the scene so the world steps with the scene's updates.
		scene.registerUpdateHandler(mPhysicsWorld);
	}

	/**
	 * 初始化物理墙体：地面及四周边界
	 * 
	 * @param scene
	 */
	private void initPhysicsWall(Scene scene) {
		// Static edges: an invisible ground strip under the angel, plus a box 10 px wider and 80
		// px taller than the screen, starting at x -5. On a 480-px screen the bottom edge sits at
		// y 558, below the y 490 where checkOverBottom already counts the pellet as lost.
		mGroudPY = Const.CAMERA_HEIGHT * 0.175f;
		float wallWidth = Const.CAMERA_WIDTH + 10;
		float wallHeight = Const.CAMERA_HEIGHT + 80;

		// 地面
		Shape ground = new Rectangle(0, mGroudPY, wallWidth, 2);
		// Invisible; only its physics body matters.
		ground.setAlpha(0);
		// Density 10, elasticity 0.01 and friction 0.2, shared by all five static bodies.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(10, 0.01f, 0.2f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		scene.getBottomLayer().addEntity(ground);

		Rectangle bottom = new Rectangle(-5, wallHeight - 2, wallWidth, 2);
		Rectangle top = new Rectangle(-5, 0, wallWidth, 2);
		Rectangle left = new Rectangle(-5, 0, 2, wallHeight);
		Rectangle right = new Rectangle(wallWidth - 5, 0, 2, wallHeight);
		PhysicsFactory.createBoxBody(mPhysicsWorld, bottom, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, top, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		scene.getBottomLayer().addEntity(bottom);
		scene.getBottomLayer().addEntity(top);
		scene.getBottomLayer().addEntity(left);
		scene.getBottomLayer().addEntity(right);
	}

	/**
	 * 设置天使、棒棒糖及其连线
	 * 
	 * @param scene
	 * @param type
	 */
	private void setAngelSpr(Scene scene, int type) {
		// The angel starts at x 150 and 8 scaled pixels from the top. Its box body is dynamic, so
		// tilt impulses and gravity move it.
		float angelPY = Const.RALE_SAMALL_VALUE * 8;
		mAngelSpr = new BaseSprite(150, angelPY, Const.RALE_SAMALL_VALUE, mAngelRegion, false);
		mAngelSpr.setPosition(150, angelPY);
		mAngelbody = com.nordelio.games.greedyangel.physics.PhysicsFactory.createBoxBody(mPhysicsWorld, mAngelSpr,
				BodyDef.BodyType.DynamicBody, ANGEL_FIXTURE_DEF);
		mAngelSpr.setUpdatePhysics(false);
		scene.getLayer(type).addEntity(mAngelSpr);

		// The pellet hangs centred under the angel at 88% of its height: an angel 100 px tall at y
		// 8 puts pelletePY at 96. The layers stack the angel (type), the line (type + 1) and the
		// pellet (type + 2).
		float pelletPX = 150 + mAngelSpr.getWidth() / 2;
		pelletePY = mAngelSpr.getY() + mAngelSpr.getHeight() * 0.88f;
		mPelletEntity.setPelletSpr(scene, pelletPX, pelletePY, type + 2, false);
		mPelletEntity.getMPelletSpr().setUpdatePhysics(false);
		mPelletEntity.setPelletBody(mPhysicsWorld);

		connectionLine = new Line(0, 0, 0, 0);
		scene.getLayer(type + 1).addEntity(connectionLine);

		// The joint needs both bodies, so it comes after setPelletBody.
		setRevoluteJoint(mRevoluteJointDef);

		// Copies the body's position and rotation to the angel sprite on each update, then redraws
		// the line so it follows both ends.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mAngelSpr, mAngelbody, true, true, false, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				setLinePostion();
			}
		});
	}

	/**
	 * 更新天使与棒棒糖之间的连线
	 */
	private void setLinePostion() {
		// Draws the line from a point 10% of the angel's width left of and 15% of its height above
		// the body centre, to the pellet sprite's centre. Body metres are converted to pixels with
		// the default ratio. setPelletSpeed aims at the same anchor point.
		Vector2 worldCenter = mAngelbody.getWorldCenter();
		float pelletCenterX = mPelletEntity.getMPelletSpr().getX() + mPelletEntity.getMPelletSpr().getWidth() / 2;
		float pelletCenterY = mPelletEntity.getMPelletSpr().getY() + mPelletEntity.getMPelletSpr().getHeight() / 2;
		connectionLine.setPosition(worldCenter.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - mAngelSpr.getWidth() * 0.1f,
				worldCenter.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - mAngelSpr.getHeight() * 0.15f, pelletCenterX, pelletCenterY);
	}

	/**
	 * 设置珊瑚
	 * 
	 * @param scene
	 * @param type
	 */
	private void setConchSpr(Scene scene, int type) {
		// Builds one ConchEntity per coral of the current level and counts the targets. The array
		// size fixed here also bounds every later level loaded by iniParameterByLevelIndex.
		mConchEntity = new ConchEntity[mLevelConchEntity[Const.LevelValue].length];
		mConchValue = 0;
		ConchParameterEntity[] conchParameters = mLevelConchEntity[Const.LevelValue];

		for (int i = 0; i < conchParameters.length; i++) {
			int conchStatus = conchParameters[i].getMConchStatus();
			// Only status-1 corals count toward mConchMax; the field starts at 0 and this runs
			// from startGame.
			if (conchStatus == 1) {
				mConchMax++;
			}
			mConchEntity[i] = new ConchEntity(this, i,
					getResourceEntity(conchParameters[i].getMConchType(), mResourceConch),
					conchParameters[i].getMConchSore());
			mConchEntity[i].setConchSpr(scene,
					conchParameters[i].getMConchPX(),
					conchParameters[i].getMConchPY(), type,
					conchParameters[i].getMConchType(), conchStatus,
					conchParameters[i].getMEnableHighlight(), false);
		}
	}

	/**
	 * 设置移动文字
	 * 
	 * @param scene
	 * @param type
	 */
	private void setWordSpr(Scene scene, int type) {
		String startWord = getResources().getString(R.string.game_start);
		// Placed off-screen at (-100, -200) with room for 150 characters, because
		// setStartGameEnable later swaps in the longer messages.
		mMoveWord = new ChangeableText(-100, -200, mMoveWordFont, startWord, 150);
		scene.getLayer(type).addEntity(mMoveWord);
	}

	/**
	 * 设置道具设置
	 * 
	 * @param scene
	 * @param type
	 */
	private void setPropsSpr(Scene scene, int type) {

		// The three regions are created again over the same texture areas used by
		// loadBackgroundResources.
		mTRScoreBG = TextureRegionFactory.createFromAsset(mTextureBlank, this,
				"gfx/background/score.png", 0, 0);
		mTRLifeBG = TextureRegionFactory.createFromAsset(mTextureBlank, this,
				"gfx/background/life.png", 0, 128);
		mTRRemainTimeBG = TextureRegionFactory.createFromAsset(mTextureBlank,
				this, "gfx/background/remain.png", 0, 256);

		// 生命或剩余时间背景
		BaseSprite lifeSpr = null;

		// Mode 0 shows the life background and any other mode the remaining-time one, at slightly
		// different scales.
		if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
			lifeSpr = new BaseSprite(0, 0,
					Const.RALE_SAMALL_VALUE * 0.75f, mTRLifeBG,
					false);
		} else {
			lifeSpr = new BaseSprite(0, 0,
					Const.RALE_SAMALL_VALUE * 0.85f,
					mTRRemainTimeBG, false);
		}
		float angelScorePX = 10 * Const.RALE_SAMALL_VALUE;
		float angelScorePY = 10 * Const.RALE_SAMALL_VALUE;

		float baseMidThree = lifeSpr.getWidth();
		float baseHeight = lifeSpr.getHeight();

		lifeSpr.setPosition(angelScorePX, angelScorePY);
		scene.getLayer(type).addEntity(lifeSpr);

		// 生命或者剩余时间
		String strTemp = "00";
		// Centres the two-digit counter in its background, then moves it 21 scaled pixels right.
		// For example, a 100-px background with 30-px text at x 10 gives 10 + 35 + 21 = 66 at
		// scale 1.
		float scoreSceondsPX = angelScorePX + (baseMidThree - mBottomNumFont.getStringWidth(strTemp)) / 2;
		scoreSceondsPX = scoreSceondsPX + Const.RALE_SAMALL_VALUE * 21;

		float scoreSceondsPY = angelScorePY
				+ (baseHeight - mBottomNumFont.getLineHeight()) / 2;

		// 生命或者剩余时间显示
		mSenconds = new ChangeableText(scoreSceondsPX, scoreSceondsPY,
				mBottomNumFont, strTemp, mBottomNumFont.getStringWidth(strTemp));
		scene.getLayer(type).addEntity(mSenconds);

		// 得分背景
		BaseSprite scoreSpr = new BaseSprite(0, 0,
				Const.RALE_SAMALL_VALUE * 0.75f, mTRScoreBG,
				false);
		// The score background sits at the top right, 10 scaled pixels from the edge. The
		// three-digit score is centred in it, then nudged 15 right and 3 up.
		angelScorePX = Const.CAMERA_WIDTH - 10
				* Const.RALE_SAMALL_VALUE - scoreSpr.getWidth();
		angelScorePY = 10 * Const.RALE_SAMALL_VALUE;

		baseMidThree = scoreSpr.getWidth();
		baseHeight = scoreSpr.getHeight();

		scoreSpr.setPosition(angelScorePX, angelScorePY);
		scene.getLayer(type).addEntity(scoreSpr);

		// 分数
		strTemp = "000";
		float scorePX = angelScorePX
				+ (baseMidThree - mBottomNumFont.getStringWidth(strTemp)) / 2
				+ Const.RALE_SAMALL_VALUE * 15;
		float scorePY = angelScorePY
				+ (baseHeight - mBottomNumFont.getLineHeight()) / 2
				- Const.RALE_SAMALL_VALUE * 3;

		// 分数值初始化
		mPoints = new ChangeableText(scorePX, scorePY, mBottomNumFont, strTemp,
				mBottomNumFont.getStringWidth(strTemp));
		scene.getLayer(type).addEntity(mPoints);

		// 分数加数显示
		mTimers = new ChangeableText(200, -30, mBottomNumFont, strTemp,
				mBottomNumFont.getStringWidth(strTemp));
		// mTimers, the floating +points label, waits above the screen at y -30 until getPointValue
		// animates it.
		scene.getLayer(type).addEntity(mTimers);
	}

	/**
	 * 设置得分动画效果
	 * 
	 * @param points
	 * @param pointX
	 * @param pointY
	 */
	private void getPointValue(int points, float pointX, float pointY) {

		// Shows +points at the given spot, then over 1.5 s slides it straight up to y -64 while
		// fading from opaque to 0.1 alpha. Each call adds another modifier to the same label.
		mTimers.setText(
				"+" + Utils.addZero(String.valueOf(points), 3, true), true);

		mTimers.addShapeModifier(new ParallelShapeModifier(new MoveModifier(
				1.5f, pointX, pointX, pointY, -64),
				new AlphaModifier(1.5f, 1.0f, 0.1f)));

	}

	/**
	 * 设置障碍物
	 * 
	 * @param scene
	 * @param type
	 */
	private void setBarrierSpr(Scene scene, int type) {

		// One BarrierEntity per barrier of the current level; later levels reuse these entities in
		// iniParameterByLevelIndex.
		mBarrierEntity = new BarrierEntity[mLevelBarrierEntity[Const.LevelValue].length];
		BarrierParameterEntity[] barrierParameters = mLevelBarrierEntity[Const.LevelValue];

		for (int i = 0; i < barrierParameters.length; i++) {
			mBarrierEntity[i] = new BarrierEntity(this,
					getResourceEntity(
							barrierParameters[i].getMBarrierType(),
							mResourceBarriers));
			mBarrierEntity[i].setBarrierSpr(scene,
					barrierParameters[i].getMBarrierPX(),
					barrierParameters[i].getMBarrierPY(), type,
					barrierParameters[i].getMBarrierType(),
					barrierParameters[i].getMBarrierVisable(),
					barrierParameters[i].isMBarrierEnable(),
					barrierParameters[i].getMBarrierSize());
		}
	}

	/**
	 * 更改障碍物参数设置
	 * 
	 * @param levelIndex
	 */
	private void iniParameterByLevelIndex(int levelIndex) {

		// 设置珊瑚
		ConchParameterEntity[] conchParameterEntities = mLevelConchEntity[levelIndex];

		// 初始化珊瑚最大值
		mConchMax = 0;
		// Counts restart for the new level: mConchMax counts status-1 corals again and mConchValue
		// counts captures from 0.
		mConchValue = 0;

		// Reuses the entities made in setConchSpr and setBarrierSpr by index, so a level must not
		// list more corals or barriers than the level those arrays were sized for.
		for (int i = 0; i < conchParameterEntities.length; i++) {
			if (conchParameterEntities[i].getMConchStatus() == 1) {
				mConchMax++;
			}

			mConchEntity[i].changeEntity(this, i,
					getResourceEntity(
							conchParameterEntities[i].getMConchType(),
							mResourceConch),
							conchParameterEntities[i].getMConchSore(),
							conchParameterEntities[i].getMEnableHighlight());

			mConchEntity[i].changeConchSpr(
					conchParameterEntities[i].getMConchPX(),
					conchParameterEntities[i].getMConchPY(),
					conchParameterEntities[i].getMConchStatus(),
					conchParameterEntities[i].getMConchType(),
					conchParameterEntities[i].getMEnableHighlight(), false);
		}

		// 设置障碍物
		BarrierParameterEntity[] barrierParameters_temp = mLevelBarrierEntity[levelIndex];

		for (int i = 0; i < barrierParameters_temp.length; i++) {

			mBarrierEntity[i].changeBarrierEntiy(
					this,
					getResourceEntity(
							barrierParameters_temp[i].getMBarrierType(),
							mResourceBarriers));

			mBarrierEntity[i].changeBarrierSpr(
					barrierParameters_temp[i].getMBarrierPX(),
					barrierParameters_temp[i].getMBarrierPY(),
					barrierParameters_temp[i].getMBarrierType(),
					barrierParameters_temp[i].getMBarrierVisable(),
					barrierParameters_temp[i].isMBarrierEnable(),
					barrierParameters_temp[i].getMBarrierSize());
		}
	}

	/**
	 * 加载加载页面资源文件
	 * 
	 * @return
	 */
	private Scene setLoadingScreen() {

		// Single-layer loading scene, shown while the update handler loads the rest.
		Scene scene = new Scene(1);

		// 加载背景
		AssetTextureSource backGroundTemp = new AssetTextureSource(this,
				Const.LOADING_TEXT_PATH);

		Texture mBackImageTexture;
		TextureRegion mBackImageRegion;

		// The loading image's texture is sized from the image itself, then drawn scaled by
		// RALE_SAMALL_VALUE and centred. A 200x100 image at scale 0.5 on an 800x480 screen lands
		// at (350, 215).
		mBackImageTexture = TextureFactory
				.createForTextureSourceSize(backGroundTemp);
		mBackImageRegion = TextureRegionFactory.createFromSource(
				mBackImageTexture, backGroundTemp, 0, 0);
		mEngine.getTextureManager().loadTexture(mBackImageTexture);

		// 背景图片
		mBackgroundTexture = new Texture(1024, 512,
				TextureOptions.DEFAULT);
		// This background region stays in a field and is reused as the still layer of the game's
		// parallax background.
		mBackgroundRegion = TextureRegionFactory.createFromAsset(mBackgroundTexture, this, Const.LOADING_BG_PATH, 0, 0);
		mEngine.getTextureManager().loadTexture(mBackgroundTexture);

		Sprite backSprite = new Sprite(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT, mBackgroundRegion);

		scene.getTopLayer().addEntity(backSprite);

		float changeWidth_Temp = mBackImageRegion.getWidth()
				* Const.RALE_SAMALL_VALUE;
		float changeHeight_Temp = mBackImageRegion.getHeight()
				* Const.RALE_SAMALL_VALUE;

		float changePX_Temp = (Const.CAMERA_WIDTH - changeWidth_Temp) / 2;
		float changePY_Temp = (Const.CAMERA_HEIGHT - changeHeight_Temp) / 2;

		Sprite sprite = new Sprite(changePX_Temp, changePY_Temp,
				changeWidth_Temp, changeHeight_Temp, mBackImageRegion);
		scene.getTopLayer().addEntity(sprite);

		// Set last, so the load handler starts only after this scene exists.
		enableLoad = true;
		return scene;
	}

	/**
	 * 设置背景
	 * 
	 * @param scene
	 * @param type
	 */
	private void setBackGroudSpr(Scene scene, int type) {

		Sprite backSpr = new Sprite(0, 0, Const.CAMERA_WIDTH,
				Const.CAMERA_HEIGHT, mBackgroundRegion);

		// 设置海波（左）
		mSpriteWave_Left = new BaseSprite(0, Const.CAMERA_HEIGHT
				* Const.WAVE_LEFT_Y_SCALE, Const.RALE_SAMALL_VALUE, mTRWave, false);

		// 设置海波（右）
		mSpriteWave_Right = new BaseSprite(0, Const.CAMERA_HEIGHT
				* Const.WAVE_RIGHT_Y_SCALE, Const.RALE_SAMALL_VALUE, mTRWave, false);

		// Black clear colour and an auto-scroll rate of 10. Parallax factors 0, -8 and 10 keep the
		// backdrop still and move the two wave strips in opposite directions.
		AutoParallaxBackground mBackground = new AutoParallaxBackground(0, 0,
				0, 10);
		mBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(0, backSpr));
		mBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(-8, mSpriteWave_Left));
		mBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(10, mSpriteWave_Right));

		scene.setBackground(mBackground);

		// Bubbles go on the same layer as the clouds.
		initializeBubble(scene, type);

	}

	/**
	 * 设置气泡
	 * 
	 * @param pX
	 * @param pY
	 * @param type
	 */
	private void initializeBubble(Scene scene, float pX, float pY, int type) {
		// Emitter: a rectangle W/4 wide and 10 scaled pixels high around (pX, pY), emitting 1 to 3
		// bubbles per second with at most 30 alive.
		ParticleSystem particleSystem = new ParticleSystem(
				new RectangleParticleEmitter(
						pX, pY, Const.CAMERA_WIDTH / 4,
						10 * Const.RALE_SAMALL_VALUE),
				1f, 3f, 30, mTRBubble);

		// Additive blending, so overlapping bubbles brighten.
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		// Bubbles rise with no horizontal speed and an upward speed between 5 and 20 scaled pixels
		// per second.
		particleSystem.addParticleInitializer(new VelocityInitializer(
				0, 0, -5 * Const.RALE_SAMALL_VALUE,
				-20 * Const.RALE_SAMALL_VALUE));

		// Bubbles grow from 0.16 to 0.41 scale over the first 18 × RALE seconds of their life.
		particleSystem.addParticleModifier(new ScaleModifier(
				0.16f, 0.41f, 0,
				18 * Const.RALE_SAMALL_VALUE));

		particleSystem
				.addParticleModifier(new FixedStepXModifier(
						Const.CAMERA_WIDTH / 4
								- 10
								* Const.RALE_SAMALL_VALUE,
						Const.CAMERA_WIDTH / 4 + 10
								* Const.RALE_SAMALL_VALUE, 0,
						15 * Const.RALE_SAMALL_VALUE));

		// Each bubble is removed after 15 × RALE seconds, which is 15 s at scale 1.
		particleSystem.addParticleModifier(new ExpireModifier(
				15 * Const.RALE_SAMALL_VALUE));

		scene.getLayer(type).addEntity(particleSystem);
	}

	/**
	 * 设置气泡
	 * 
	 * @param scene
	 * @param type
	 */
	private void initializeBubble(Scene scene, int type) {
		// Two bubble columns, at 1/8 and 3/4 of the width, start just below the bottom edge so the
		// bubbles float up into view.
		initializeBubble(
				scene,
				Const.CAMERA_WIDTH / 8,
				Const.CAMERA_HEIGHT + 15
						* Const.RALE_SAMALL_VALUE, type);

		initializeBubble(
				scene,
				Const.CAMERA_WIDTH * 3 / 4,
				Const.CAMERA_HEIGHT + 15
						* Const.RALE_SAMALL_VALUE, type);
	}

	/**
	 * 更新云彩显示
	 * 
	 * @param scene
	 * @param type
	 * @param curRow
	 */
	private void updateCloud(Scene scene, int type, int curRow) {
		// Places or recycles the three clouds of one row. Each gets a leftward speed of
		// BASIC_SPEED plus up to RANDOM_SPEED, a size of (0.45 + 0.15 × row) × RALE, and a y
		// between 9% and 28% of 36.8% of the screen height: about 16 to 50 px on a 480-px screen.
		for (int curCloumn = 0; curCloumn < 3; curCloumn++) {

			float velocityX = -((float) Math.random() * Const.RANDOM_SPEED + Const.BASIC_SPEED);
			float scalePX = Const.RALE_SAMALL_VALUE
					* (0.45f + curRow * 0.15f);
			float changePY_Temp = Const.CAMERA_HEIGHT
					* 0.368f
					* ((new Random().nextInt(20) + 9) / 100.0f);

			if (mWindSprType[curRow][curCloumn] == null) {

				// First visit: the cloud starts at a random multiple of one sixth of the width,
				// from 1/6 up to 20/6. Fourteen of the twenty choices lie beyond the right edge,
				// so most clouds begin off-screen.
				int sixths = new Random().nextInt(20) + 1;
				float changePX_Temp = (Const.CAMERA_WIDTH * (sixths / 6.0f));

				TextureRegion windTemp = mWindRegin[curCloumn];
				mWindSprType[curRow][curCloumn] = new MoveObjSprite(changePX_Temp, changePY_Temp,
						windTemp.getWidth() * scalePX, windTemp.getHeight() * scalePX, velocityX, windTemp);

				scene.getLayer(type).addEntity(mWindSprType[curRow][curCloumn]);
			} else {
				// A cloud that has left on the left, or sits right of the screen, restarts at the
				// right edge with a new height and speed. A cloud created beyond the right edge is
				// therefore moved to the edge on the next pass.
				if (mWindSprType[curRow][curCloumn] != null
						&& (mWindSprType[curRow][curCloumn].getX() > Const.CAMERA_WIDTH || mWindSprType[curRow][curCloumn]
								.getX() <= 0 - mWindSprType[curRow][curCloumn].getWidth())) {

					float changePX_Temp = Const.CAMERA_WIDTH;
					mWindSprType[curRow][curCloumn].setPosition(changePX_Temp, changePY_Temp);
					mWindSprType[curRow][curCloumn].setVelocityX(velocityX);
				}

			}
		}
	}

	/**
	 * Mode 1 countdown and end-of-level decision; mode 0 only refreshes the capture counter.
	 * Called each frame in mode 1 and from updatePoint in mode 0.
	 */
	private void updateTimers() {

		if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
			if (mIsTimed) {

				// Column 0 of the level's row in LEVEL_LITE_PARAMETERS is its time in seconds, and
				// column 1 is its pass score.
				if (isFirst) {
					mRemainTime = Const.LEVEL_LITE_PARAMETERS[Const.LevelValue][0];
					mUpdateTime = System.currentTimeMillis();
					isFirst = false;
				}

				// At most one second is taken off per call, even after a long gap between frames.
				if (System.currentTimeMillis() - mUpdateTime >= 1000) {
					mUpdateTime = System.currentTimeMillis();
					mRemainTime--;
				}

				if (mRemainTime >= 0) {
					mSenconds.setText(Utils.addZero(
							String.valueOf(mRemainTime), 2, true));

					// Near the end the looping countdown sound starts; playTimeLimit ignores
					// repeated start requests.
					if (mRemainTime <= Const.LIMITED_SOUND_TIME) {
						playTimeLimit(true);
					}

					int lastLevelIndex = Const.LEVEL_LITE_PARAMETERS.length - 1;
					int passPoint = Const.LEVEL_LITE_PARAMETERS[Const.LevelValue][1];

					// Time up: with a score at least the pass score, a level before the last goes
					// to the next-level message and the last level to completion; a lower score
					// fails. For example, pass score 100 and 120 points on level 2 of 5 gives
					// WORDTYPE_PASSLEVEL.
					if (mRemainTime == 0) {
						playTimeLimit(false);
						mIsTimed = false;
						isFirst = false;
						playSounds(SOUNDS_GAMEOVER);
						if ((pointCount >= 0)
								&& (Const.LevelValue < lastLevelIndex)
								&& (pointCount >= passPoint)) {

							setStartGameEnable(WORDTYPE_PASSLEVEL);

						} else if ((pointCount >= 0)
								&& (Const.LevelValue < lastLevelIndex)
								&& (pointCount < passPoint)) {

							setStartGameEnable(WORDTYPE_FAIL);

						} else if ((pointCount >= 0)
								&& (pointCount >= passPoint)
								&& (Const.LevelValue == lastLevelIndex)) {

							setStartGameEnable(WORDTYPE_COMPLETE);

						} else if ((pointCount >= 0)
								&& (pointCount < passPoint)
								&& (Const.LevelValue == lastLevelIndex)) {
							setStartGameEnable(WORDTYPE_FAIL);

						} else {
							setStartGameEnable(WORDTYPE_FAIL);

						}

					} else if (pointCount >= 0 && !mIsDown
							&& Const.LevelValue < lastLevelIndex
							&& mConchValue != 0 && mConchMax != 0
							&& mConchValue == mConchMax
							&& pointCount >= passPoint) {

						// Before time runs out, a level also ends once every counted coral is
						// taken and the pellet is not launched. The same score and last-level
						// rules then pick pass, fail or completion.
						mIsTimed = false;
						isFirst = false;
						playTimeLimit(false);
						playSounds(SOUNDS_GAMEOVER);
						setStartGameEnable(WORDTYPE_PASSLEVEL);

					} else if (pointCount >= 0 && !mIsDown
							&& Const.LevelValue < lastLevelIndex
							&& mConchValue != 0 && mConchMax != 0
							&& mConchValue == mConchMax
							&& pointCount < passPoint) {

						mIsTimed = false;
						isFirst = false;
						playSounds(SOUNDS_GAMEOVER);
						setStartGameEnable(WORDTYPE_FAIL);

					} else if (pointCount >= 0 && !mIsDown
							&& mConchValue != 0 && mConchMax != 0
							&& mConchValue == mConchMax
							&& pointCount >= passPoint
							&& Const.LevelValue == lastLevelIndex) {

						mIsTimed = false;
						isFirst = false;
						playTimeLimit(false);
						playSounds(SOUNDS_GAMEOVER);
						setStartGameEnable(WORDTYPE_COMPLETE);

					} else if (pointCount >= 0 && !mIsDown
							&& mConchValue != 0 && mConchMax != 0
							&& mConchValue == mConchMax
							&& pointCount < passPoint
							&& Const.LevelValue == lastLevelIndex) {

						mIsTimed = false;
						isFirst = false;
						playTimeLimit(false);
						playSounds(SOUNDS_GAMEOVER);
						setStartGameEnable(WORDTYPE_FAIL);
					}
				}
			}
		} else if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
			// Mode 0 has no clock; the counter shows mCorrectNum instead.
			mSenconds.setText(Utils.addZero(String.valueOf(mCorrectNum), 2,
					true));
		}

	}

	/**
	 * Applies the flags set by the touch and accelerometer listeners, so taps and tilt act on the
	 * physics world from the update thread. Nothing is consumed while play is disabled; a pending
	 * flag waits until play resumes.
	 */
	private void updateUserInput() {

		if (mEnableOprate) {
			// 处理屏幕点击
			if (isSceneTouched == INPUT_ACTIVATE) {
				isSceneTouched = INPUT_HANDLING;
				// A tap launches a hanging pellet (mIsDown false) and asks to recall a launched
				// one (mIsDown true).
				opratePellet(mIsDown);
				isSceneTouched = INPUT_HANDLED;
			}

			// 处理重力变化
			if (isAccelerometerChanged == INPUT_ACTIVATE) {
				isAccelerometerChanged = INPUT_HANDLING;
				// Gravity follows tilt with the axes swapped for landscape: the reading's Y
				// becomes horizontal gravity and its X vertical gravity.
				mPhysicsWorld.setGravity(mImpulse.set(mAccelerometerY,
						mAccelerometerX));
				isAccelerometerChanged = INPUT_HANDLED;
			}

		}
	}

	/**
	 * Once a lost pellet has waited 2500 ms, moves it to its rest point under the angel at x =
	 * angel x + (angel width - pellet width) / 2: an angel at 150 with width 100 and a 40-px
	 * pellet give 180. This runs every frame, and movePellet ignores calls while a move is
	 * running.
	 */
	private void setPelletFromBottomReback() {

		if (mIsPelletBottom) {

			if (System.currentTimeMillis() - mRebakTime > 2500) {
				float fromX = mPelletEntity.getMPelletSpr().getX();
				float fromY = mPelletEntity.getMPelletSpr().getY();
				float toX = mAngelSpr.getX();
				movePellet(false, fromX, fromY, toX
						+ (mAngelSpr.getWidth() - mPelletEntity
								.getMPelletSpr().getWidth()) / 2, pelletePY);
			}
		}

	}

	/**
	 * True when a pellet in normal state is below the ground line, not more than 55 scaled pixels
	 * past the bottom, and touches the left or right edge. It then stops and rejoins the pellet
	 * and sends it back, and the caller skips the other checks for that frame.
	 */
	private boolean checkSide() {

		boolean isSideBoolean = false;
		if (mPelletEntity != null
				&& mPelletEntity.getMPelletSpr().getY() > mGroudPY
				&& mPelletEntity.getMPelletSpr().getY()
						+ mPelletEntity.getMPelletSpr().getHeight() <= Const.CAMERA_HEIGHT
						+ 55 * Const.RALE_SAMALL_VALUE
				&& mPelletEntity.getMPelletStatus() == PelletEntity.PELLET_STATUS_NORMAL
				&& (mPelletEntity.getMPelletSpr().getX() <= 0 || mPelletEntity
						.getMPelletSpr().getX()
						+ mPelletEntity.getMPelletSpr().getWidth() >= Const.CAMERA_WIDTH)) {

			if (setStaticStatus()) {
				setPelletReBack(false);
			} else {
				if (setStaticStatus()) {
					setPelletReBack(false);
				}
			}

			if (mIsDown) // 执行下，回到状态
			{
				mPelletEntity.setHollowPellet();
			}
			isSideBoolean = true;
		}

		return isSideBoolean;
	}

	/**
	 * A pellet that has not captured anything and whose top passes 10 px below the screen is
	 * stopped and marked lost, and the time is stored for the 2500-ms delay. The mIsPelletBottom
	 * check makes this happen once per fall.
	 */
	private void checkOverBottom() {

		// 棒棒糖掉出屏幕底部
		if (mPelletEntity != null && !mIsPelletBottom
				&& mPelletEntity.getMPelletSpr().getY() > Const.CAMERA_HEIGHT
						+ 10
				&& mPelletEntity.getMPelletStatus() != PelletEntity.PELLET_STATUS_CAPTURE) {
			setStaticStatus();
			mIsPelletBottom = true;
			mPelletEntity.setHollowPellet();
			mRebakTime = System.currentTimeMillis();
		}

		// Runs every frame, so the delayed return can start once the delay has passed.
		setPelletFromBottomReback();
	}

	/**
	 * 检测障碍物
	 * */
	private void checkBarrier() {
		// Looks for the first visible barrier the pellet overlaps; setCaptureFish reports whether
		// it was caught. A catch, or a pellet still in normal state, stops and returns the pellet
		// and ends the scan. A pellet already carrying something that fails to catch this barrier
		// moves on to the next one.
		boolean isBottardBoolean = false;
		if (mBarrierEntity != null) {
			for (int i = 0; i < mBarrierEntity.length; i++) {
				BaseSprite mBarrierSpr = mBarrierEntity[i].getMBarrierSpr();
				if (mBarrierSpr != null
						&& mBarrierSpr.isVisible()
						&& mPelletEntity.getMPelletSpr().collidesWith(
								mBarrierSpr)) {

					isBottardBoolean = mPelletEntity.setCaptureFish();
					if (!isBottardBoolean
							&& mPelletEntity.getMPelletStatus() == PelletEntity.PELLET_STATUS_NORMAL) {
						if (setStaticStatus()) {
							setPelletReBack(false);
						}
						break;
					} else if (isBottardBoolean) {
						if (setStaticStatus()) {
							setPelletReBack(false);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * 检测珊瑚
	 * */
	private void captureTreasure() {

		// Only a launched pellet can take corals. A coral counts only when the sprites overlap and
		// the centres are within Const.COLLIDESWITH scaled pixels by Manhattan distance: centres
		// (300, 400) and (310, 392) are 10 + 8 = 18 apart.
		if (mConchEntity != null && mIsDown) {
			for (int i = 0; i < mConchEntity.length; i++) {
				BaseAnimatedSprite mResSpr = mConchEntity[i].getMResSpr();

				if (mResSpr != null
						&& mResSpr.isVisible()
						&& mPelletEntity.getMPelletSpr().collidesWith(mResSpr)) {

					// Lit coral: a successful capture counts it, stops and rejoins the pellet,
					// lights the next unlit coral and frees the angel. Unlike the unlit case, no
					// return move is started here.
					if (mConchEntity[i].getMStatus() == Const.CONCH_LIGTH.CONCH_LIGTH) {
						float pointAX = mResSpr.getX()
								+ (mResSpr.getWidth()) / 2;
						float pointAY = mResSpr.getY()
								+ (mResSpr.getHeight()) / 2;

						float pointBX = mPelletEntity.getMPelletSpr().getX()
								+ (mPelletEntity.getMPelletSpr().getWidth()) / 2;
						float pointBY = mPelletEntity.getMPelletSpr().getY()
								+ (mPelletEntity.getMPelletSpr().getHeight())
								/ 2;

						// 计算直观距离
						float distancePoint = Math.abs(pointAX - pointBX)
								+ Math.abs(pointAY - pointBY);

						if (distancePoint <= Const.COLLIDESWITH * Const.RALE_SAMALL_VALUE
								&& mPelletEntity.setCaptureTreasure(mConchEntity[i])) {

							// 处理
							mConchValue++;

							// 执行下，回到状态
							setStaticStatus();

							lightTreasure(); // 珊瑚变亮

							mAngelEnable = true; // 天使执行
							mAngelbody.setType(BodyDef.BodyType.DynamicBody); // 开启天使刚体
							return;
						}

					} else if (mConchEntity[i].getMStatus() == Const.CONCH_LIGTH.CONCH_NOLIGTH) { // 空管捕捉

						// Unlit coral: a capture through setCaptureTreasureFail still counts
						// toward mConchValue. The first one in a level shows the highlight hint;
						// mIsHight keeps it to one per level until clearValue resets it.
						float pointAX = mResSpr.getX()
								+ (mResSpr.getWidth()) / 2;
						float pointAY = mResSpr.getY()
								+ (mResSpr.getHeight()) / 2;

						float pointBX = mPelletEntity.getMPelletSpr().getX()
								+ (mPelletEntity.getMPelletSpr().getWidth()) / 2;
						float pointBY = mPelletEntity.getMPelletSpr().getY()
								+ (mPelletEntity.getMPelletSpr().getHeight())
								/ 2;

						// 计算直观距离
						float distancePoint = Math.abs(pointAX - pointBX)
								+ Math.abs(pointAY - pointBY);

						if (distancePoint <= Const.COLLIDESWITH * Const.RALE_SAMALL_VALUE
								&& mPelletEntity.setCaptureTreasureFail(mConchEntity[i])) {

							// 处理
							mConchValue++;

							if (!mIsHight) {
								mIsHight = true;
								setStartGameEnable(WORDTYPE_HIGH_LIGHTED);
							}

							// 执行下，回到状态
							if (setStaticStatus()) {
								setPelletReBack(false);
							}
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Linear search that returns the first resource whose type equals type, or null when none
	 * does.
	 */
	private TextureResourceEntity getResourceEntity(int type,
			TextureResourceEntity[] mResourceEntity) {

		TextureResourceEntity mResEntity = null;
		for (int i = 0; i < mResourceEntity.length; i++) {
			if (type == mResourceEntity[i].getMType()) {
				mResEntity = mResourceEntity[i];
				break;
			}
		}
		return mResEntity;
	}

	/**
	 * 【核心控制】 天使水平移动
	 */
	public void setAngelbodyMove(final float mSpeedX, float mSpeedY) {
		// Ignored before play starts and while the pellet is out; opratePellet clears mAngelEnable
		// on launch. mSpeedY is not used. The impulse is applied on the update thread, where the
		// world steps and updateUserInput also uses mImpulse.
		runOnUpdateThread(new Runnable() {
			public void run() {
				if (mEnableOprate && mAngelEnable) {
					Log.v("setAngelbodyMove", String.valueOf(mSpeedX) + " , "+ String.valueOf(0.0f));
					mImpulse.set(mSpeedX, 0);
					mAngelbody.applyLinearImpulse(mImpulse,
							mAngelbody.getWorldCenter(), true);
				}
			}
		});
	}

	/**
	 * Zero has no sign here, so any zero argument gives false.
	 */
	private boolean checkSameSign(float f1, float f2) {
		if ((f1 > 0 && f2 > 0) || (f1 < 0 && f2 < 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gesture callbacks that all return false or do nothing, so a detector using them would pass
	 * every gesture on.
	 */
	class MyGestureListener implements GestureDetector.OnGestureListener {

		public MyGestureListener() {
		}

		@Override
		public boolean onDown(MotionEvent e) {

			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			return false;
		}

	}

	/**
	 * 点亮珊瑚
	 */
	private void lightTreasure() {
		// Lights the first visible unlit coral in array order, one per call.
		for (int i = 0; i < mConchEntity.length; i++) {
			if (mConchEntity[i].getMResSpr() != null
					&& mConchEntity[i].getMResSpr().isVisible()
					&& mConchEntity[i].getMStatus() == Const.CONCH_LIGTH.CONCH_NOLIGTH) {
				mConchEntity[i].setConchLight();
				break;
			}
		}
	}

	/**
	 * Returns 0 to maxValue - 1 from a new Random each call; maxValue must be positive, or nextInt
	 * throws IllegalArgumentException.
	 */
	public int getRandValue(int maxValue) {
		return new Random().nextInt(maxValue);
	}

	/**
	 * 加载游戏参数
	 */
	public void loadParameter() {
		// Turns the Const level tables into per-level parameter arrays indexed first by level;
		// entity setup and iniParameterByLevelIndex read them by level index.
		mLevelBarrierEntity = BarrierParameterEntity.getBarrierByConst(Const.LEVEL_BATTERS_PARAMETERS);
		mLevelConchEntity = ConchParameterEntity.getConchByConst(Const.LEVEL_CONCH_PARAMETERS);
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// Keeps the first reading that arrives after the last one was applied; readings that
		// arrive while one is pending are dropped.
		if (isAccelerometerChanged == INPUT_HANDLED) {
			isAccelerometerChanged = INPUT_ACTIVATE;
			mAccelerometerY = pAccelerometerData.getY();
			mAccelerometerX = pAccelerometerData.getX();
		}
	}

	@Override
	public void onGamePaused() {
		// Settings are saved on every pause. Music is paused only when it is on, and mGamePaused
		// records that, so resume restarts only what pause stopped. The accelerometer is released
		// until resume.
		saveGameInfo();
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(sensorListener);
		}
		if (Const.isMusicInt == 0 && mModeBGMusic != null) {
			mGamePaused = true;
			mModeBGMusic.pause();
			if (isTimeLimitedPlaying) {
				mSoundTimeLimited.pause();
			}
		}
	}

	@Override
	public void onGameResumed() {
		// loadGameInfo(true) keeps Const.LevelValue, so play goes on at the level it had reached.
		loadGameInfo(true);
		if (sensorMgr != null) {
			sensorMgr.registerListener(sensorListener, sensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
		if (Const.isMusicInt == 0 && mModeBGMusic != null && mGamePaused) {
			mModeBGMusic.resume();
			mGamePaused = false;
			if (isTimeLimitedPlaying) {
				mSoundTimeLimited.play();
			}
		}
	}

	@Override
	public void finish() {
		// Stops the background music before the activity closes, when sound is on and it is
		// playing.
		if (Const.isMusicInt == 0 && mModeBGMusic != null && mModeBGMusic.isPlaying()) {
			mModeBGMusic.stop();
		}
		super.finish();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Only a finger lift during play arms the tap, and only after the previous tap was
		// handled; the event is always reported as consumed. The child scene uses this listener
		// too.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && mEnableOprate && isSceneTouched == INPUT_HANDLED) {
			isSceneTouched = INPUT_ACTIVATE;
		}
		return true;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
	}

	/**
	 * Builds the main game scene in dependency order: the physics world before any body, the HUD
	 * texts before anything calls updateTimers, corals and barriers before the angel and pellet,
	 * and the dialog sprites before they can be shown.
	 */
	public void startGame() {
		// 创建场景
		mScene = new Scene(6);

		// 初始化物理场景
		initializePhysicsWorld(mScene);
		initPhysicsWall(mScene);

		// Layer use: 0 holds the background, clouds and bubbles; 1 corals, barriers, HUD and
		// angel; 2 the line; 3 the pellet and the flying word; 5 the grey overlay.
		setBackGroudSpr(mScene, 0);

		setConchSpr(mScene, 1);
		setBarrierSpr(mScene, 1);

		// 加载道具视图
		setPropsSpr(mScene, 1);
		setAngelSpr(mScene, 1);

		setWordSpr(mScene, 3); // 单词视图

		// Build-only calls: they create and lay out the game-over, pass-all and help sprites
		// without showing them.
		showGameOver(true, BTNTYPE_NEXT, false);
		loadPassAllLevelTips(true);

		showHelpDialog(true, false);

		recordUpdateTime();

		mEngine.enableVibrator(this);

		mScene.setOnSceneTouchListener(this);
		mScene.setTouchAreaBindingEnabled(true);

		// Touch areas are tested front to back, so the topmost sprite gets a touch first.
		mScene.setOnAreaTouchTraversalFrontToBack();

		// 初始化副场景
		mChildScene = new CameraScene(1, mCamera);
		// One camera-fixed child scene, with no background of its own, is shared by the pause menu
		// and all the dialogs.
		mChildScene.setBackgroundEnabled(false);

		setRectBackGroup(mScene, 5);

		// Build-only: creates the pause-menu sprites now so onKeyDown can show them later.
		setMenuSprite(true);

		setMusicPlay();
		loadSounds();

		// The countdown reloads from the level table on the first updateTimers call.
		mIsTimed = true;
		isFirst = true;

		// Level 0 opens the help dialog first, and closing it starts the level message; other
		// levels start the message at once.
		if (Const.LevelValue == 0) {
			showHelpDialog(false, true);

		} else {

			setStartGameEnable(WORDTYPE_START);

		}

		// 更新帧数
		mScene.registerUpdateHandler(new IUpdateHandler() {

			// Per-frame loop: clouds always move. During play, an edge hit skips the bottom, coral
			// and barrier checks for that frame, the clock runs in mode 1, and queued input is
			// applied last.
			@Override
			public void onUpdate(float pSecondsElapsed) {

				// 更新云彩显示
				updateCloud(mScene, 0, 1);

				if (mEnableOprate) {
					if (!checkSide()) {
						checkOverBottom();
						captureTreasure(); // 检查珊瑚
						checkBarrier(); // 检查障碍物
					}
					if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
						updateTimers();
					}
					updateUserInput(); // 处理用户输入

				}

				// 更新广告显示
				updateAdviewHandler.sendEmptyMessage(0);
			}

			@Override
			public void reset() {

			}
		});

		// Raw accelerometer for angel movement, separate from the engine accelerometer callback
		// that tilts gravity.
		sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// Registered here and again on each resume; unregistered on pause and in GameOver.
		sensorMgr.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * 加载音频
	 */
	private void loadSounds() {
		// Loads the four effects from the mode-music asset folder, with the countdown sound set to
		// loop. On an exception the error is logged, and the sounds not yet created stay null.
		SoundFactory.setAssetBasePath(Const.AUDIO_MODEMUSIC_PATH);

		try {
			mSoundGameOver = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "gameover.mp3");
			mSoundGetSore = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "sore.mp3");
			mSoundDown = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "down.mp3");
			mSoundTimeLimited = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "time.mp3");
			mSoundTimeLimited.setLooping(true);
		} catch (Exception e) {
			android.util.Log.e("Level1", e.toString());
		}
	}

	/**
	 * Starts the countdown loop only when sound is on and it is not already playing. Stops it
	 * whenever it is playing, whatever the sound setting, and keeps isTimeLimitedPlaying in step.
	 */
	private void playTimeLimit(boolean isPlay) {
		if (Const.isMusicInt == 0) {
			if (isPlay) {
				if (!isTimeLimitedPlaying && isPlay) {
					Log.d("playTimeLimit", "paly");
					mSoundTimeLimited.play();
					isTimeLimitedPlaying = true;
				}
			} else {
				if (isTimeLimitedPlaying && !isPlay) {
					Log.d("playTimeLimit", "pause");
					mSoundTimeLimited.pause();
					isTimeLimitedPlaying = false;
				}
			}
		} else {
			if (isTimeLimitedPlaying && !isPlay) {
				Log.d("playTimeLimit", "pause");
				mSoundTimeLimited.pause();
				isTimeLimitedPlaying = false;
			}
		}

	}

	/**
	 * 播放音效
	 * 
	 * @param soundID
	 */
	private void playSounds(int soundID) {
		// Plays the effect only when sound is on, that is when isMusicInt is 0.
		if (Const.isMusicInt == 0) {
			if (soundID == SOUNDS_GAMEOVER) {
				mSoundGameOver.play();
			} else if (soundID == SOUNDS_SORE) {
				mSoundGetSore.play();
			} else if (soundID == SOUNDS_DOWN) {
				mSoundDown.play();
			}
		}
	}

	/**
	 * Closes the pause menu by moving its sprites 30 px past the right edge rather than detaching
	 * them, so setMenuSprite can reuse them; then drops the child scene and the grey overlay.
	 */
	private void removePauseScene() {
		// 移除弹出菜单
		mMusicSprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		mLogoffSprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		mBackSprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		mAboutPicSprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		mHelpPicSprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		// Mode 2 has no replay button.
		if (Const.GAME_MODEID != Const.GAME_MODE.GAME_MODE2) {
			mReplaySprite.setPosition(Const.CAMERA_WIDTH + 30, 0);
		}
		// 回到游戏
		mScene.clearChildScene();
		showBackGroupRect(false);
	}

	/**
	 * 设置菜单精灵
	 */
	private void setMenuSprite(boolean isLoad) {

		// 游戏介绍
		float mMenuBackWidth = mAboutPicRegion.getWidth()
				* Const.RALE_SAMALL_VALUE;
		// Computes the layout on every call and creates each sprite once. The side picture fills
		// the right edge at full height, and the back button is centred vertically and straddles
		// the picture's left edge. The menu button is centred in the picture with its middle level
		// with the back button's top; replay sits above it, and music then help below it, 15
		// scaled pixels apart.
		float mMenuBackHeight = Const.CAMERA_HEIGHT;
		float mMenuBackPX = Const.CAMERA_WIDTH - mMenuBackWidth;

		if (mAboutPicSprite == null) {
			mAboutPicSprite = new Sprite(mMenuBackPX, 0,
					mMenuBackWidth, mMenuBackHeight, mAboutPicRegion);
		}

		// 返回按钮
		float backWidth = mBackButtonRegion.getWidth() * Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float backHeight = mBackButtonRegion.getHeight() * Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;

		float backPX = Const.CAMERA_WIDTH - mMenuBackWidth - backWidth / 2;
		float backPY = (Const.CAMERA_HEIGHT - backHeight) / 2;

		if (mBackSprite == null) {
			mBackSprite = new Sprite(backPX, backPY,
					backWidth, backHeight, mBackButtonRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Back resumes the game by closing the menu.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						// 移除弹出菜单
						mGameMenu = false;

						// 清除界面
						removePauseScene();

					}

					return true;
				}
			};
		}

		// 退出按钮
		float logoffWidth = mLogoffRegion.getWidth()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float logoffHeight = mLogoffRegion.getHeight()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;

		float logoffPX = mMenuBackPX + (mMenuBackWidth - logoffWidth) / 2;
		float logoffPY = backPY - logoffHeight / 2;

		if (mLogoffSprite == null) {
			mLogoffSprite = new Sprite(logoffPX, logoffPY,
					logoffWidth, logoffHeight, mLogoffRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// The menu button leaves the game through GameOver.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						mScene.clearChildScene();
						GameOver();
					}
					return true;
				}
			};
		}

		// 重新开始按钮
		float replayWidth = mReplayRegion.getWidth()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float replayHeight = mReplayRegion.getHeight()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float replayPY = logoffPY - replayHeight - 15 * Const.RALE_SAMALL_VALUE;

		if (Const.GAME_MODEID != Const.GAME_MODE.GAME_MODE2 && mReplaySprite == null) {
			mReplaySprite = new Sprite(logoffPX, replayPY,
					replayWidth, replayHeight, mReplayRegion) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Replay stops play, closes the menu and restarts the current level from zero.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// 移除弹出菜单
						mGameMenu = false;
						mEnableOprate = false;
						removePauseScene();
						replayGame();
					}
					return true;
				}
			};
		}

		// 音乐
		float musicWidth = mMusicTextureRegion.getTileWidth()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float musicHeight = mMusicTextureRegion.getTileHeight()
				* Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;

		float musicPX = mMenuBackWidth / 2 + mMenuBackPX - musicWidth / 2;
		float musicPY = logoffPY + logoffHeight + 15 * Const.RALE_SAMALL_VALUE;

		if (mMusicSprite == null) {
			mMusicSprite = new AnimatedSprite(musicPX, musicPY,
					musicWidth, musicHeight, mMusicTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Toggles sound. While the music plays, it pauses the music and the countdown
					// loop and stores 1 (off). Otherwise it stores 0 (on), resumes the music and
					// restarts the countdown loop if that is flagged as playing.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						if (mModeBGMusic.isPlaying()) {
							setCurrentTileIndex(1);
							Const.isMusicInt = 1;
							mModeBGMusic.pause();
							playTimeLimit(false);
						} else {
							setCurrentTileIndex(0);
							if (isTimeLimitedPlaying) {
								mSoundTimeLimited.play();
							}
							Const.isMusicInt = 0;
							mModeBGMusic.resume();
						}
					}

					return true;
				}

			};
		}

		// 帮助
		float helpWidth = mHelpPicRegion.getWidth() * Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;
		float helpHeight = mHelpPicRegion.getHeight() * Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE;

		float helpPY = musicPY + musicHeight + 15 * Const.RALE_SAMALL_VALUE;
		if (mHelpPicSprite == null) {
			mHelpPicSprite = new Sprite(logoffPX, helpPY, helpWidth, helpHeight, mHelpPicRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) 
				{
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) 
					{

						// 移除弹出菜单
						mGameMenu = false;
						removePauseScene();

						// Help from the menu opens the help dialog with mIsStart false, so closing
						// it returns straight to play.
						showHelpDialog(false, false);

					}

					return true;
				}
			};
		}

		// With isLoad false the menu is shown: the grey overlay and child scene go up, then the
		// sprites are either attached and registered (once, tracked by mMenuLoad) or moved back
		// on-screen.
		if (!isLoad) {
			showBackGroupRect(true);

			mScene.setChildScene(mChildScene, false, true, true);
			mChildScene.setOnSceneTouchListener(this);
			if (!mMenuLoad) {

				mChildScene.getTopLayer().addEntity(mAboutPicSprite);
				mChildScene.getTopLayer().addEntity(mBackSprite);
				mChildScene.registerTouchArea(mBackSprite);

				mChildScene.getTopLayer().addEntity(mLogoffSprite);
				mChildScene.registerTouchArea(mLogoffSprite);

				if (Const.GAME_MODEID != Const.GAME_MODE.GAME_MODE2) {
					mChildScene.registerTouchArea(mReplaySprite);
					mChildScene.getTopLayer().addEntity(mReplaySprite);
				}

				mChildScene.getTopLayer().addEntity(mMusicSprite);
				mChildScene.registerTouchArea(mMusicSprite);

				mChildScene.getTopLayer().addEntity(mHelpPicSprite);
				mChildScene.registerTouchArea(mHelpPicSprite);

				mMenuLoad = true;

			} else {
				mAboutPicSprite.setPosition(mMenuBackPX, 0);
				mBackSprite.setPosition(backPX, backPY);
				mLogoffSprite.setPosition(logoffPX, logoffPY);

				if (Const.GAME_MODEID != Const.GAME_MODE.GAME_MODE2) {
					mReplaySprite.setPosition(logoffPX, replayPY);
				}

				mMusicSprite.setPosition(musicPX, musicPY);

				mHelpPicSprite.setPosition(logoffPX, helpPY);
			}

			// Tile 0 means sound on and tile 1 means sound off.
			if (Const.isMusicInt == 0) {
				mMusicSprite.setCurrentTileIndex(0);
			} else {
				mMusicSprite.setCurrentTileIndex(1);
			}
		}

	}

	/**
	 * 返回游戏重新开始
	 */
	private void replayGame() {
		// Resets score and pellet, reloads the current level's corals and barriers, then shows the
		// start message.
		clearValue(true);
		iniParameterByLevelIndex(Const.LevelValue);
		setStartGameEnable(WORDTYPE_START);
	}

	private void replayParameter() {
		// Same steps as replayGame, with the level reload after the start message; the message's
		// finish runs only after its flight, so the level is ready either way.
		clearValue(true);
		setStartGameEnable(WORDTYPE_START);
		iniParameterByLevelIndex(Const.LevelValue);
	}

	/**
	 * 加载音乐播放
	 */
	private void setMusicPlay() {
		// Creates the looping background music and starts it only when sound is on. On failure
		// mModeBGMusic stays null, which pause, resume and finish check for.
		try {
			this.mModeBGMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "audio/modemusic/backmusic.mp3");
			this.mModeBGMusic.setLooping(true);

			if (Const.isMusicInt == 0) {
				this.mModeBGMusic.play();
			}
		} catch (final Exception e) {
			android.util.Log.e("GameActivity", e.toString());
		}
	}

	/**
	 * 加载游戏信息
	 * 
	 * @param isResume
	 */
	private void loadGameInfo(boolean isResume) {

		// Reset first, at the first load only; in mode 2 LoadExtras then overrides it from the
		// intent. A resume keeps the level being played.
		if (!isResume) {
			Const.LevelValue = 0;
		}

		// Settings store shared with saveGameInfo.
		SharedPreferences mSettings = getSharedPreferences(
				Const.PERFERANCE_SAVE_NAME, Context.MODE_WORLD_READABLE);

		// 计算游戏场景大小
		Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		// Screen size and scale are read again on every call, resume included. RALE_SAMALL_VALUE
		// is the width divided by Const.CAMERA_MAX_WIDTH, so a screen half that wide draws
		// everything at 0.5.
		Const.CAMERA_WIDTH = dis.getWidth();
		Const.CAMERA_HEIGHT = dis.getHeight();

		Const.RALE_SAMALL_VALUE = (float) Const.CAMERA_WIDTH / Const.CAMERA_MAX_WIDTH;

		// Mode 1 takes its level indexes from the launching Intent, on the first load only.
		if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1 && !isResume) {
			LoadExtras(); // 加载关卡参数
		}
		// The level tables are rebuilt on every call.
		loadParameter(); // 加载参数

		// Sound and help-shown flags come from storage on the first load only, defaulting to 0.
		// The help key includes the game mode id, giving one flag per mode.
		if (!isResume) {

			// 是否静音
			Const.isMusicInt = mSettings.getInt(Const.PERFERANCE_MUSIC_ON, 0);
			// 是否显示Help
			Const.showFlg = mSettings.getInt(
					String.format(Const.PERFERANCE_HELP_SHOW, Const.GAME_MODEID), 0);
		}
	}

	/**
	 * 保存游戏信息
	 */
	private void saveGameInfo() {

		// Writes the per-mode help flag and the sound flag under the same keys loadGameInfo reads;
		// commit writes them synchronously.
		SharedPreferences mSettings = getSharedPreferences(
				Const.PERFERANCE_SAVE_NAME, Context.MODE_WORLD_READABLE);

		SharedPreferences.Editor editor = mSettings.edit(); // 获得编辑对象

		editor.putInt(String.format(Const.PERFERANCE_HELP_SHOW, Const.GAME_MODEID),
				Const.showFlg);
		editor.putInt(Const.PERFERANCE_MUSIC_ON, Const.isMusicInt);

		editor.commit();

	}

	/**
	 * 显示对话框
	 */
	private void showBackGroupRect(boolean isShow) {
		// The grey overlay is shown by moving it to the origin, where it covers the screen and
		// swallows touches, and hidden 30 px past the right edge.
		if (isShow) {
			mGameBackRect.setPosition(0, 0);
		} else {
			mGameBackRect.setPosition(
					Const.CAMERA_WIDTH + 30, 0);
		}
	}

	/**
	 * 设置游戏背景灰度
	 * 
	 * @param mScene
	 * @param type
	 */
	private void setRectBackGroup(Scene mScene, int type) {
		// Full-screen rectangle that starts off-screen at x = width. Its touch handler returns
		// true, so taps on it do not reach the game objects behind.
		mGameBackRect = new Rectangle(Const.CAMERA_WIDTH, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return true;
			}
		};

		mGameBackRect.setColor(Const.GrayColor.red, Const.GrayColor.green,
				Const.GrayColor.blue);

		mGameBackRect.setAlpha(Const.GrayColor.alpha);

		mScene.getLayer(type).addEntity(mGameBackRect);
		mScene.getLayer(type).registerTouchArea(mGameBackRect);

	}

	/**
	 * 开始游戏对话框
	 */
	private void showStartDialog(boolean mIsOpen) {

		// Builds the start dialog on first use and lays it out on every call; mIsOpen true only
		// builds, false also shows it.
		if (mStartDialogSpr == null) {
			mStartDialogSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE,
					mStartDlogRegin, false);
		}

		float mDialogWidth = mStartDialogSpr.getWidth();
		float mDialogHeight = mStartDialogSpr.getHeight();

		float mOpPX = (Const.CAMERA_WIDTH - mDialogWidth) / 2;
		float mOpPY = (Const.CAMERA_HEIGHT - mDialogHeight) / 2;

		mStartDialogSpr.setPosition(mOpPX, mOpPY);

		// 具体内容
		String startContent = getResources().getString(R.string.game_start_content);

		// Wraps the start text to the dialog width less WORD_LESS_WIDTH scaled pixels, then
		// centres the block by its widest line, 125 scaled pixels below the frame's top.
		startContent = Utils.getAutoLine(mDefaultFont, startContent, (int) (mDialogWidth - Const.WORD_LESS_WIDTH * Const.RALE_SAMALL_VALUE), false, 0);

		float mStartMidline = mOpPX + (mDialogWidth - Utils.getMaxCharacterLens(mDefaultFont, startContent)) / 2;
		float midLinePy = mOpPY + 125 * Const.RALE_SAMALL_VALUE;

		if (mStartContent == null) {
			mStartContent = new ChangeableText(mStartMidline, midLinePy,
					mDefaultFont, startContent, mDefaultFont.getStringWidth(startContent));
		}

		// 确定按钮
		if (mStartBtnSpr == null) {
			mStartBtnSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE, mStartBtnRegin, false) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Start hides the dialog, closes the child scene and the overlay, and shows
					// the level message.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setStartDialogDisappear();
						mScene.clearChildScene();
						showBackGroupRect(false);
						setStartGameEnable(WORDTYPE_START);
					}
					return true;
				}
			};
		}
		float mStartBtnWidth = mStartBtnSpr.getWidth();
		float mStartBtnHeight = mStartBtnSpr.getHeight();

		// Start goes left of the centre line and help right of it, each 50 scaled pixels away,
		// along the frame's bottom edge.
		float changePx_TMP = mOpPX + mDialogWidth / 2 - mStartBtnWidth - 50 * Const.RALE_SAMALL_VALUE;
		float changePy_TMP = mOpPY + mDialogHeight - mStartBtnHeight + 5 * Const.RALE_SAMALL_VALUE;

		mStartBtnSpr.setPosition(changePx_TMP, changePy_TMP);

		// 帮助
		if (mHelpBtnSpr == null) {
			mHelpBtnSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE * Const.BUTTON_BIG_VALUE, mHelpBtnRegin, false) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Help replaces this dialog with the help page, which starts the level when
					// closed.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setStartDialogDisappear();
						showHelpDialog(false, true);
					}
					return true;
				}
			};
		}

		changePx_TMP = mOpPX + mDialogWidth / 2	+ 50 * Const.RALE_SAMALL_VALUE;
		changePy_TMP = mOpPY + mDialogHeight - mStartBtnHeight+ 5 * Const.RALE_SAMALL_VALUE;

		mHelpBtnSpr.setPosition(changePx_TMP, changePy_TMP);

		// 显示
		if (!mIsOpen) {
			showBackGroupRect(true);

			mScene.setChildScene(mChildScene, false, true, true);
			mChildScene.setOnSceneTouchListener(this);
			// The first show attaches and registers the sprites once; later shows re-place them
			// and refresh the text.
			if (!mStartDialogLoad) {
				mChildScene.getTopLayer().addEntity(mStartDialogSpr);

				mChildScene.getTopLayer().addEntity(mStartBtnSpr);
				mChildScene.registerTouchArea(mStartBtnSpr);

				mChildScene.getTopLayer().addEntity(mHelpBtnSpr);
				mChildScene.registerTouchArea(mHelpBtnSpr);

				mStartContent.setText(startContent, true);

				mChildScene.getTopLayer().addEntity(mStartContent);

				mStartDialogLoad = true;
			} else {
				mStartDialogSpr.setPosition(mOpPX, mOpPY);

				mStartBtnSpr.setPosition(mOpPX + mDialogWidth / 2
						- mStartBtnWidth - 50 * Const.RALE_SAMALL_VALUE,
						mOpPY + mDialogHeight - mStartBtnHeight + 5
								* Const.RALE_SAMALL_VALUE);

				mHelpBtnSpr.setPosition(mOpPX + mDialogWidth / 2
						+ 50 * Const.RALE_SAMALL_VALUE,
						mOpPY + mDialogHeight - mStartBtnHeight + 5
								* Const.RALE_SAMALL_VALUE);
				mStartContent.setText(startContent, true);
				mStartContent.setPosition(mStartMidline, midLinePy);
			}
		}
	}

	private void showHelpDialog(boolean mIsOpen, boolean mIsStart) {

		// Stored on every call, build-only calls included, and read when the close button is
		// pressed.
		this.mIsStart = mIsStart;

		if (mHelpDlogSpr == null) {
			mHelpDlogSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE,
					mHelpDialogRegin, false);
		}
		float mDialogWidth = mHelpDlogSpr.getWidth();
		float mDialogHeight = mHelpDlogSpr.getHeight();

		float mOpPX = (Const.CAMERA_WIDTH - mDialogWidth) / 2;
		float mOpPY = (Const.CAMERA_HEIGHT - mDialogHeight) / 2;

		mHelpDlogSpr.setPosition(mOpPX, mOpPY);

		// 关闭按钮
		if (mHelpSureDlogSpr == null) {
			mHelpSureDlogSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE, mHelpCloseBtnRegin, false) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Reacts to the finger lift, while the other dialog buttons act on touch-down.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) 
					{
						setHelpDisappear();
						mScene.clearChildScene();
						showBackGroupRect(false);
						// Opened at the start of a level, closing shows the level message; opened
						// from the menu, it resumes play.
						if(GameActivity.this.mIsStart){
							setStartGameEnable(WORDTYPE_START);
						}else{
							mEnableOprate = true;
						}
					}
					return true;
				}
			};
		}
		float mStartBtnWidth = mHelpSureDlogSpr.getWidth();

		// Close button at the page's top-right corner.
		float changePx_TMP = mOpPX + mDialogWidth - mStartBtnWidth;
		float changePy_TMP = mOpPY;

		mHelpSureDlogSpr.setPosition(changePx_TMP, changePy_TMP);

		// 显示
		if (!mIsOpen) {
			showBackGroupRect(true);

			mScene.setChildScene(mChildScene, false, true, true);
			mChildScene.setOnSceneTouchListener(this);
			// Attached once, tracked by mHelpLoad; later shows only re-place the sprites.
			if (!mHelpLoad) {
				mChildScene.getTopLayer().addEntity(mHelpDlogSpr);

				mChildScene.getTopLayer().addEntity(mHelpSureDlogSpr);
				mChildScene.registerTouchArea(mHelpSureDlogSpr);

				mHelpLoad = true;
			} else {
				mHelpDlogSpr.setPosition(mOpPX, mOpPY);
				mHelpSureDlogSpr.setPosition(changePx_TMP, changePy_TMP);
			}
		}
	}

	/**
	 * 利用飞行效果显示字
	 */
	private void modifier(final IShape shape, final float fromX,
			final float fromY, final float toX, final float toY,
			final float time, final float mDelayTime, final float mDuration) {

		// Flies shape in a straight line from (fromX, fromY) to (toX, toY) over time seconds. The
		// finish listener reads mWordType when the flight ends, so the type set by the latest
		// setStartGameEnable decides what follows.
		shape.addShapeModifier(new SequenceShapeModifier(
				new IShapeModifier.IShapeModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IShape> pShapeModifier, IShape pShape) {

						// When the start message is done, play begins and the level counters
						// reset.
						if (mWordType == WORDTYPE_START) 
						{
							mEnableOprate = true;
							clearValue(false);

						}
						else if (mWordType == WORDTYPE_FAIL) 
						{
							// Fail shows the game-over dialog whose button returns to the menu.
							showGameOver(false, BTNTYPE_BACK, false);

						}
						else if (mWordType == WORDTYPE_PASSLEVEL) 
						{
							// Pass: savePoint stores the score and unlocks the next stage, and its
							// new-record result decides whether the record label shows.
							showGameOver(false, BTNTYPE_NEXT, savePoint(true));
						}
						else if (mWordType == WORDTYPE_COMPLETE) 
						{
							// Completion saves, reports a page view through the shared tracker,
							// then shows the pass-all dialog in mode 1 and the completion dialog
							// in other modes.
							boolean isNewRecordTemp = savePoint(true);
							String trackPageTemp = "Practice Mode Clearance";
							if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
								trackPageTemp = "Practice Mode Clearance";
							} else if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
								trackPageTemp = "Challenge Mode Clearance";
							}
							LogoActivity.singlon.tracker.trackPageView(trackPageTemp);

							mEnablePass = false;

							if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
								loadPassAllLevelTips(false);
								Log.d("loadPassAllLevelTips", "loadPassAllLevelTips_false");
							}else{
								showGameOver(false, BTNTYPE_COMPLETE, isNewRecordTemp);
							}
						}

						// WORDTYPE_HIGH_LIGHTED has no branch, so that hint just crosses the
						// screen during play.
						Log.d("mWordType", String.valueOf(mWordType));

					}

				}, new MoveModifier(time, fromX,
						toX, fromY, toY)));

	}

	/**
	 * 移动棒棒糖
	 * 
	 * @param isReplay
	 * @param pAwayFromX
	 * @param pAwayFromY
	 * @param pHitFromX
	 * @param pHitFromY
	 */
	private void movePellet(final boolean isReplay, final float pAwayFromX,
			final float pAwayFromY, final float pHitFromX, final float pHitFromY) {
		// Animates the pellet back in a straight line with physics off, and the guard lets one
		// move run at a time. The joint and the pellet body are removed first so the sprite can
		// move freely, and the duration grows with distance through useTime.
		synchronized ("accessibility") {
			if (mModifier == null && mEnableModifier) {
				mIsReplay = isReplay;
				mEnableModifier = false;

				if ((mRevoluteJoint != null)
						&& (mPelletEntity.getMPelletBody() != null)) {

					destoryJoint(mRevoluteJoint);
					destoryBody();

					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						Debug.e(e);
					}

					// Moves from (pAwayFromX, pAwayFromY) to (pHitFromX, pHitFromY) in useTime
					// seconds.
					mModifier = new MoveModifier(useTime(pAwayFromX, pAwayFromY, pHitFromX, pHitFromY),
							pAwayFromX, pHitFromX, pAwayFromY, pHitFromY,
							new IShapeModifier.IShapeModifierListener() {
								@Override
								public void onModifierFinished(
										final IModifier<IShape> pMoveModifier,
										final IShape pShape) {

									// Snaps the sprite to the final position before physics
									// resumes.
									mPelletEntity.getMPelletSpr()
											.setPosition(pShape);

									// Physics changes run on the update thread, between world
									// steps.
									runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											// Order matters: the body is rebuilt static, and
											// setStaticStatus rejoins it while mIsDown is still
											// true. checkPelletTop then scores the catch before
											// mIsDown and the other flags are reset for the next
											// launch.
											createBody(); // 重新创建刚体
											setStaticStatus();
											mPelletEntity.getMPelletBody()
													.setType(
															BodyDef.BodyType.DynamicBody);

											checkPelletTop(mIsReplay);
											mPelletEntity.recoveryPellet();
											mIsDown = false; // 判断是否被发射
											mIsPelletBottom = false;
											mEnableModifier = true;
											mAngelEnable = true; // 天使可移动
											mAngelbody.setType(BodyDef.BodyType.DynamicBody); // 启动刚体
											// Clearing mModifier last lets movePellet accept the
											// next return.
											mModifier = null;
										}
									});
								}
							});

					mPelletEntity.getMPelletSpr().addShapeModifier(mModifier);
				}
			}
		}
	}

	/**
	 * Duration is distance × mDefaultTime / mDefaultLength. A move of 300 by 400 px covers 500 px,
	 * so it takes 500 × 1.5 / 400 = 1.875 s.
	 */
	public float useTime(float fromX, float fromY, float toX, float toY) {
		return Math.abs((float) Math.hypot(Math.abs(toX - fromX),
				Math.abs(toY - fromY))
				* mDefaultTime / mDefaultLength);
	}

	/**
	 * 销毁刚体
	 */
	private void destoryBody() {
		// Removes the pellet's body from the world when it has one.
		if (mPelletEntity.getMPelletBody() != null) {
			mPelletEntity.destoryPelletBody(mPhysicsWorld);
		}
	}

	/**
	 * 创建刚体
	 */
	private void createBody() {
		// Gives the pellet a new body and makes it static, so it stays put until the joint is
		// attached.
		mPelletEntity.setPelletBody(mPhysicsWorld);
		if (mPelletEntity.getMPelletBody().getType() != BodyDef.BodyType.StaticBody) {
			mPelletEntity.getMPelletBody().setType(BodyDef.BodyType.StaticBody);
		}
	}

	/**
	 * 棒棒糖返回天使处
	 * 
	 * @param isReplay
	 */
	public void setPelletReBack(boolean isReplay) {

		// Only a launched pellet is sent back, to its rest point centred under the angel at
		// pelletePY.
		if (mIsDown) {
			float fromX = mPelletEntity.getMPelletSpr().getX();
			float fromY = mPelletEntity.getMPelletSpr().getY();
			float toX = mAngelSpr.getX();
			movePellet(false, fromX, fromY, toX
					+ (mAngelSpr.getWidth() - mPelletEntity.getMPelletSpr()
							.getWidth()) / 2, pelletePY);
		}
	}

	/**
	 * 执行下操作
	 */
	public void opratePellet(boolean isReplay) {
		// With isReplay false, it launches: plays the sound, frees the pellet from the joint,
		// kicks it away from the angel and locks the angel. With isReplay true, it recalls a
		// pellet that is no longer in normal state and locks the angel during the return.
		if (mEnableOprate && mPelletEntity != null) {
			if (!isReplay) {
				playSounds(SOUNDS_DOWN);

				// The joint is removed before the impulse so the pellet flies free.
				if (mRevoluteJoint != null) {
					destoryJoint(mRevoluteJoint);
				}
				setPelletSpeed();

				// The angel stays locked until movePellet's finish step, a lit coral or a level
				// reset frees it.
				mAngelEnable = false;
				mIsDown = true;
			} else {
				if (mPelletEntity.getMPelletStatus() != PelletEntity.PELLET_STATUS_NORMAL) {
					mAngelEnable = false;
					float fromX = mPelletEntity.getMPelletSpr().getX();
					float fromY = mPelletEntity.getMPelletSpr().getY();
					float toX = mAngelSpr.getX();
					movePellet(
							false,
							fromX,
							fromY,
							toX
									+ (mAngelSpr.getWidth() - mPelletEntity
											.getMPelletSpr().getWidth()) / 2,
							pelletePY);
				}
			}
		}
	}

	/**
	 * Applies an impulse of length 65 × RALE whose horizontal part points from the line anchor on
	 * the angel toward the pellet centre and whose vertical part is downward. At scale 1, a pellet
	 * centre of (200, 150) and an anchor of (170, 110) give offsets 30 and 40, length 50, and an
	 * impulse of (39, 52).
	 */
	private void setPelletSpeed() {
		float fromAPX = mPelletEntity.getMPelletBody().getWorldCenter().x
				* PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float fromAPY = mPelletEntity.getMPelletBody().getWorldCenter().y
				* PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float toBPX = mAngelbody.getWorldCenter().x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
				- mAngelSpr.getWidth() * 0.1f;
		float toBPY = mAngelbody.getWorldCenter().y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT
				- mAngelSpr.getHeight() * 0.15f;

		float lensX = Math.abs(fromAPX - toBPX);
		float lensY = Math.abs(fromAPY - toBPY);
		float lensH = (float) Math.hypot(lensX, lensY);

		lensX = lensX / lensH * 65
				* Const.RALE_SAMALL_VALUE;
		lensY = lensY / lensH * 65
				* Const.RALE_SAMALL_VALUE;

		// Only the horizontal sign follows the offset; the vertical part keeps its absolute value.
		if ((fromAPX - toBPX) < 0) {
			lensX = -lensX;
		}

		mImpulse.set(lensX, lensY);

		mPelletEntity.getMPelletBody().applyLinearImpulse(mImpulse,
				mPelletEntity.getMPelletBody().getWorldCenter(), true);
	}

	/**
	 * 显示GameOver对话框
	 */
	private void showGameOver(boolean isOpen, int btnType, boolean isNewRecordTemp) {

		// Shared end-of-level dialog, built on first use. Each call picks the text by button type,
		// centres it by its widest line, puts the score to its right with the rotated new-record
		// label above, and places the single button at the bottom centre. isOpen true only builds
		// and lays out.
		if (mGameOverSpr == null) {
			mGameOverSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE * Const.DIALOG_NEXT_BIG_VALUE,
					mNextDlogRegin, false);
		}

		mBtnType = btnType;
		String changeTemp = "";
		float mDialogWidth = mGameOverSpr.getWidth();
		float mDialogHeight = mGameOverSpr.getHeight();

		float mOpPX = (Const.CAMERA_WIDTH - mDialogWidth) / 2;
		float mOpPY = (Const.CAMERA_HEIGHT - mDialogHeight) / 2;

		mGameOverSpr.setPosition(mOpPX, mOpPY);

		// Completion uses the practice or challenge congratulation text; the other types use the
		// pass-level text.
		if (mBtnType == BTNTYPE_COMPLETE) {

			if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {

				changeTemp = getResources().getString(
						R.string.game_glearance_content_training);

			} else {
				changeTemp = getResources().getString(
						R.string.game_glearance_content);
			}

			changeTemp = Utils.getAutoLine(mDefaultFont, changeTemp,
					(int) (mDialogWidth - Const.WORD_LESS_GAMEOVER_WIDTH
							* Const.RALE_SAMALL_VALUE), false, 0);
		} else {

			// 具体内容
			changeTemp = getResources().getString(
					R.string.game_pass_level_content);

			changeTemp = Utils.getAutoLine(mDefaultFont, changeTemp,
					(int) (mDialogWidth - Const.WORD_LESS_GAMEOVER_WIDTH
							* Const.RALE_SAMALL_VALUE), false, 0);

		}

		// 具体内容
		int content_StringWidth = Utils.getMaxCharacterLens(mDefaultFont,
				changeTemp);
		float content_StringHeight = Utils.getLineHight(mDefaultFont,
				changeTemp);

		float mStartMidline = mOpPX
				+ (mDialogWidth - content_StringWidth) / 2
				- 10 * Const.RALE_SAMALL_VALUE;
		float midLinePy = mOpPY + (mDialogHeight - content_StringHeight) / 2
				- 20 * Const.RALE_SAMALL_VALUE;

		if (mGameOverContent == null) {
			mGameOverContent = new ChangeableText(mStartMidline, midLinePy,
					mDefaultFont, changeTemp, mDefaultFont
							.getStringWidth(changeTemp));
		}

		// 分数
		String pointTemp = Utils.getAutoLine(mDefaultFont,
				Utils.addZero(String.valueOf(pointCount), 3, true),
				(int) (mDialogWidth - Const.WORD_LESS_GAMEOVER_WIDTH
						* Const.RALE_SAMALL_VALUE), false, 0);

		// The score starts 8 scaled pixels right of the widest text line and 20 below the text's
		// top.
		float scorePX = content_StringWidth + mStartMidline
				+ 8 * Const.RALE_SAMALL_VALUE;
		float scorePY = midLinePy + 20 * Const.RALE_SAMALL_VALUE;
		if (mGameOverPoint == null) {
			mGameOverPoint = new ChangeableText(scorePX, scorePY,
					mGameOverPointFont, pointTemp, mGameOverPointFont
							.getStringWidth(pointTemp));
		}

		// 新纪录
		float recordPX = scorePX - 10 * Const.RALE_SAMALL_VALUE;
		float recordPY = scorePY - 50 * Const.RALE_SAMALL_VALUE;
		String recordTemp = getResources().getString(R.string.new_record);

		if (mNewRecord == null) {
			mNewRecord = new ChangeableText(recordPX, recordPY, mNewRecordContentFont,
					recordTemp, mNewRecordContentFont.getStringWidth(recordTemp));
			// Tilted 15 degrees, like a stamp.
			mNewRecord.setRotation(15);
		}

		// 确定按钮
		if (mGameOverBtnSpr == null) {
			mGameOverBtnSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE,
					mGameOverBtnRegin, false) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Next advances a level, back and completion leave to the selection screen,
					// and replay restarts the level.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) 
					{
						if (mBtnType == BTNTYPE_NEXT) 
						{
							setGameOverDisappear();
							mScene.clearChildScene();
							showBackGroupRect(false);
							passLevel();

						} 
						else if (mBtnType == BTNTYPE_BACK || mBtnType == BTNTYPE_COMPLETE) {
							GameOver();

						} else if (mBtnType == BTNTYPE_REPALY) {
							setGameOverDisappear();
							mScene.clearChildScene();
							showBackGroupRect(false);
							replayParameter();

						}
					}
					return true;
				}
			};
		}
		float mStartBtnWidth = mGameOverBtnSpr.getWidth();
		float mStartBtnHeight = mGameOverBtnSpr.getHeight();

		float changePx_TMP = (Const.CAMERA_WIDTH - mStartBtnWidth) / 2;
		float changePy_TMP = mOpPY + mDialogHeight - mStartBtnHeight * 1.3f;

		mGameOverBtnSpr.setPosition(changePx_TMP, changePy_TMP);

		// Showing the dialog stops play, turns on the overlay and restarts the ad's visibility
		// window.
		if (!isOpen) {
			mEnableOprate = false;
			showBackGroupRect(true);

			recordUpdateTime();

			mScene.setChildScene(mChildScene, false, true, true);
			mChildScene.setOnSceneTouchListener(this);

			// The one button texture is redrawn with the image for this type: play for next, menu
			// for back or completion, and back for replay.
			String textureFileName = "";
			if (mBtnType == BTNTYPE_NEXT) {
				textureFileName = "gfx/btn/play.png";
			} else if (mBtnType == BTNTYPE_BACK || mBtnType == BTNTYPE_COMPLETE) {
				textureFileName = "gfx/btn/menu.png";
			} else if (mBtnType == BTNTYPE_REPALY) {
				textureFileName = "gfx/btn/back.png";
			}

			TextureOperate.changeTextureAsset(mGameOverBtnTexture, this,
					textureFileName, 0, 0);

			// The first show attaches and registers the sprites once; later shows re-place and
			// refresh them.
			if (!mGammeOverLand) {
				mChildScene.getTopLayer().addEntity(mGameOverSpr);

				mChildScene.getTopLayer().addEntity(mGameOverBtnSpr);
				mChildScene.registerTouchArea(mGameOverBtnSpr);

				mGameOverContent.setText(changeTemp, true);
				mGameOverContent.setPosition(mStartMidline, midLinePy);

				mChildScene.getTopLayer().addEntity(mGameOverContent);

				mGameOverPoint.setText(pointTemp, true);

				// Completion shows no score, so the score is parked past the right edge.
				if (mBtnType == BTNTYPE_COMPLETE) {
					mGameOverPoint.setPosition(Const.CAMERA_WIDTH + 100, 200);
				}

				mChildScene.getTopLayer().addEntity(mGameOverPoint);

				// Without a new record the label is parked off-screen.
				if (!isNewRecordTemp) {
					mNewRecord.setPosition(Const.CAMERA_WIDTH + 200, 30);
				}
				mChildScene.getTopLayer().addEntity(mNewRecord);

				mGammeOverLand = true;
			} else {
				mGameOverSpr.setPosition(mOpPX, mOpPY);
				mGameOverBtnSpr.setPosition(changePx_TMP, changePy_TMP);

				mGameOverContent.setText(changeTemp, true);
				mGameOverContent.setPosition(mStartMidline, midLinePy);

				mGameOverPoint.setText(pointTemp, true);

				if (mBtnType == BTNTYPE_COMPLETE) {
					mGameOverPoint.setPosition(Const.CAMERA_WIDTH + 100, 200);

				}else{
					mGameOverPoint.setPosition(scorePX, scorePY);
				}

				if (!isNewRecordTemp) 
				{
					mNewRecord.setPosition(Const.CAMERA_WIDTH + 200, 30);
				}
				else
				{
					mNewRecord.setPosition(recordPX, recordPY);
				}

			}

		}
	}

	private void loadPassAllLevelTips(boolean isPassAll) {
		// Dialog shown after the last mode-1 level, reusing the next-level frame. It is built on
		// first use, laid out on each call, and shown when isPassAll is false.
		if (mPassLevelSpr == null) {
			mPassLevelSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE * Const.DIALOG_NEXT_BIG_VALUE, mNextDlogRegin, false);
		}

		float mDialogWidth = mPassLevelSpr.getWidth();
		float mDialogHeight = mPassLevelSpr.getHeight();

		float mOpPX = (Const.CAMERA_WIDTH - mDialogWidth) / 2;
		float mOpPY = (Const.CAMERA_HEIGHT - mDialogHeight) / 2;

		mPassLevelSpr.setPosition(mOpPX, mOpPY);

		float width_temp = mDialogWidth - Const.WORD_LESS_GAMEOVER_WIDTH * Const.RALE_SAMALL_VALUE;

		String passContent = getResources().getString(R.string.game_SucessfulOver_4Lite);

		passContent = Utils.getAutoLine(mDefaultFont, passContent, (int) width_temp, false, 0);
		float content_StringWidth = Utils.getMaxCharacterLens(mDefaultFont, passContent);
		float content_StringHeight = mDefaultFont.getLineHeight();

		float mStartMidline = mOpPX
		+ (mDialogWidth - content_StringWidth) / 2
		- 10 * Const.RALE_SAMALL_VALUE;
		float midLinePy = mOpPY + (mDialogHeight - content_StringHeight) / 2
		- 47 * Const.RALE_SAMALL_VALUE;

		if (mGameOverPassContent == null) {
			mGameOverPassContent = new ChangeableText(mStartMidline, midLinePy,
					mDefaultFont, passContent, mDefaultFont.getStringWidth(passContent));
		}

		// 确定按钮
		if (mPassLevelOKbtnSpr == null) {
			mPassLevelOKbtnSpr = new BaseSprite(0, 0, Const.RALE_SAMALL_VALUE,
					mBackButtonRegion, false) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Opens a web page through an ACTION_VIEW intent, then leaves the game.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setPassAllLevelDisappear();
						mScene.clearChildScene();
						showBackGroupRect(false);
						setPassLite();

						GameOver();

					}
					return true;
				}
			};
		}
		float mDialogOKWidth = mPassLevelOKbtnSpr.getWidth();
		float mDialogOKHeight = mPassLevelOKbtnSpr.getHeight();
		float mOKPX = mOpPX + mDialogWidth / 2 - mDialogOKWidth - 20
				* Const.RALE_SAMALL_VALUE;
		float mOKPY = mOpPY + mDialogHeight - mDialogOKHeight * 1.5f;
		mPassLevelOKbtnSpr.setPosition(mOKPX, mOKPY);

		// 退出按钮
		if (mPassLevelCancelbtnSpr == null) {
			mPassLevelCancelbtnSpr = new BaseSprite(0, 0,
					Const.RALE_SAMALL_VALUE, mLogoffRegion, false) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					// Leaves to the selection screen.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						setPassAllLevelDisappear();
						mScene.clearChildScene();
						showBackGroupRect(false);
						GameOver();
					}
					return true;
				}
			};
		}
		float mDialogCancelWidth = mPassLevelCancelbtnSpr.getWidth();
		float mDialogCancelHeight = mPassLevelCancelbtnSpr.getHeight();
		float mCancelPX = mOpPX + mDialogWidth / 2 + 20
				* Const.RALE_SAMALL_VALUE;
		mCancelPX = mOpPX + (mDialogWidth - mDialogCancelWidth) / 2;
		float mCancelPY = mOpPY + mDialogHeight - mDialogCancelHeight * 1.5f;
		mPassLevelCancelbtnSpr.setPosition(mCancelPX, mCancelPY);

		// 显示
		if (!isPassAll) {
			showBackGroupRect(true);
			Log.d("loadPassAllLevelTips", "loadPassAllLevelTips_new_false");

			mScene.setChildScene(mChildScene, false, true, true);
			mChildScene.setOnSceneTouchListener(this);
			// The first show attaches the frame, the cancel button and the text once; later shows
			// re-place them.
			if (!loadPassAllLevel) {
				mChildScene.getTopLayer().addEntity(mPassLevelSpr);

				mChildScene.getTopLayer().addEntity(mPassLevelCancelbtnSpr);
				mChildScene.registerTouchArea(mPassLevelCancelbtnSpr);

				mChildScene.getTopLayer().addEntity(mGameOverPassContent);

				loadPassAllLevel = true;

			} else {
				mPassLevelSpr.setPosition(mOpPX, mOpPY);
				mGameOverPassContent.setPosition(mStartMidline, midLinePy);

				mPassLevelOKbtnSpr.setPosition(mOKPX, mOKPY);
				mPassLevelCancelbtnSpr.setPosition(mCancelPX, mCancelPY);
			}

		}

	}

	/**
	 * Hides the dialog by parking each part at (width + 100, 200), off-screen to the right, so the
	 * entities stay attached for the next show.
	 */
	private void setStartDialogDisappear() {
		mStartDialogSpr
				.setPosition(Const.CAMERA_WIDTH + 100, 200);
		mStartBtnSpr.setPosition(Const.CAMERA_WIDTH + 100, 200);

		mHelpBtnSpr.setPosition(Const.CAMERA_WIDTH + 100, 200);

		mStartContent.setPosition(Const.CAMERA_WIDTH + 100, 200);
	}

	/**
	 * Same parking spot for each game-over part, including the score and the record label.
	 */
	private void setGameOverDisappear() {
		mGameOverSpr.setPosition(
				Const.CAMERA_WIDTH + 100, 200);
		mGameOverBtnSpr.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);

		mGameOverContent.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);

		mGameOverPoint.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);

		mNewRecord.setPosition(Const.CAMERA_WIDTH + 100, 200);
	}

	private void setHelpDisappear() {
		mHelpDlogSpr.setPosition(
				Const.CAMERA_WIDTH + 100, 200);
		mHelpSureDlogSpr.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);
	}

	/**
	 * Runs on the Handler's thread once per frame. The ad is visible for ADVIEW_INTERVAL ms after
	 * the last recordUpdateTime and hidden after that, so a dialog shown at time t keeps it up
	 * until t + ADVIEW_INTERVAL.
	 */
	private void updateAdView() {
		if (System.currentTimeMillis() - mTimeUpdateAdView < Const.ADVIEW_INTERVAL) {

			if (adView.getVisibility() == View.INVISIBLE) {
				adView.setVisibility(View.VISIBLE);
			}
		} else {
			if (adView.getVisibility() == View.VISIBLE) {
				adView.setVisibility(View.INVISIBLE);
			}
		}

	}

	private void recordUpdateTime() {
		// Called when the scene is built and when the game-over dialog opens.
		mTimeUpdateAdView = System.currentTimeMillis();
	}

	/**
	 * 显示动画
	 */
	private void setStartGameEnable(int type) {

		// Stored first, so the flight's finish listener in modifier knows what to do next.
		mWordType = type;

		String mChangeShow = "";
		// 开始游戏的时候显示
		if (mWordType == WORDTYPE_START) {
			// Each type except the highlight hint stops the countdown sound and disables play
			// while the word flies.
			playTimeLimit(false);
			mEnableOprate = false;

			if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
				// Mode 1 puts the level's pass score, column 1, into the start text.
				mChangeShow = String.format(
						getResources().getString(R.string.game_start),
						Const.LEVEL_LITE_PARAMETERS[Const.LevelValue][1]);
			} else if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
				mChangeShow = getResources().getString(
						R.string.game_start_mode0);
			}

		} else if (mWordType == WORDTYPE_FAIL) {
			playTimeLimit(false);
			mEnableOprate = false;
			mChangeShow = getResources().getString(R.string.game_over_fail);
		} else if (mWordType == WORDTYPE_PASSLEVEL) {
			playTimeLimit(false);
			mEnableOprate = false;
			mChangeShow = getResources().getString(
					R.string.game_pass_next_level);
		} else if (mWordType == WORDTYPE_COMPLETE) {
			playTimeLimit(false);
			mEnableOprate = false;
			// Completion restarts the level index at 0.
			Const.LevelValue = 0;
			mChangeShow = getResources().getString(
					R.string.game_over_congratulations);
		}else if (mWordType == WORDTYPE_HIGH_LIGHTED) {
			mChangeShow = getResources().getString(
			R.string.high_lighted_content);
		}

		mMoveWord.setText(mChangeShow);

		Log.d("setStartGameEnable",mChangeShow);

		// The word flies from the right edge (x = width) until its right end leaves on the left (x
		// = -text width), 100 scaled pixels from the top, over 3.8 s.
		float stringWidth = 0 - mMoveWordFont.getStringWidth(mChangeShow);
		float mMoveHeight = 100 * Const.RALE_SAMALL_VALUE;
		float moveWidth = Const.CAMERA_WIDTH;
		// 游戏开始移动文字动画
		modifier(mMoveWord, moveWidth, mMoveHeight, stringWidth, mMoveHeight,
				3.8f, 1.5f, 0.5f);
	}

	/**
	 * 更新得分
	 * */
	private void updatePoint(int scoreTemp) {
		// Adds to the score and redraws it; only a positive gain shows the floating +points at the
		// pellet. clearValue calls it with 0 just to redraw. In mode 0 it also refreshes the
		// capture counter.
		pointCount += scoreTemp;
		mPoints.setText(
				Utils.addZero(String.valueOf(pointCount), 3, true), true);

		if (scoreTemp > 0) {
			getPointValue(scoreTemp, mPelletEntity.getMPelletSpr().getX(),
					mPelletEntity.getMPelletSpr().getY());
		}

		if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
			updateTimers();
		}

	}

	/**
	 * 销毁关节
	 * 
	 * @param pRevoluteJoint
	 */
	private void destoryJoint(Joint pRevoluteJoint) {
		// Destroys the joint held in mRevoluteJoint and clears the field, which is what the null
		// checks elsewhere test.
		if (mRevoluteJoint != null) {
			mPhysicsWorld.destroyJoint(mRevoluteJoint);
			mRevoluteJoint = null;
		}
	}

	/**
	 * 设置关节
	 * 
	 * @param revoluteJointDef
	 */
	public void setRevoluteJoint(RevoluteJointDef revoluteJointDef) {

		// Pins the pellet to the angel at the angel body's world centre. The motor turns the
		// pellet around it at up to 25 rad/s with a torque limit of 15, and the pellet is made
		// dynamic so the joint can move it. The new joint replaces mRevoluteJoint.
		RevoluteJointDef revoluteJointDefTemp = new RevoluteJointDef();
		revoluteJointDefTemp
				.initialize(
						mAngelbody,
						mPelletEntity.getMPelletBody(),
						mAngelbody.getWorldCenter());

		revoluteJointDefTemp.enableMotor = true;
		revoluteJointDefTemp.motorSpeed = 25;
		revoluteJointDefTemp.maxMotorTorque = 15;

		mRevoluteJoint = mPhysicsWorld.createJoint(revoluteJointDefTemp);

		if (mPelletEntity.getMPelletBody().getType() != BodyDef.BodyType.DynamicBody) {
			mPelletEntity.getMPelletBody().setType(BodyDef.BodyType.DynamicBody);
		}
	}

	/**
	 * 执行静止状态
	 * 
	 * @return 是否已重新连接关节
	 */
	public boolean setStaticStatus() {

		// Stops a launched pellet's flight by switching it to a static body, then reattaches it
		// with setRevoluteJoint, which makes it dynamic again under the joint. It returns false
		// and changes nothing when the pellet is not launched or has no body. mIsDown stays true
		// until movePellet's finish step clears it.
		boolean returnBoolean = false;
		if (mIsDown && mPelletEntity.getMPelletBody() != null) {
			if (mPelletEntity.getMPelletBody().getType() != BodyDef.BodyType.StaticBody) // StaticBody静止
			{
				mPelletEntity.getMPelletBody().setType(BodyDef.BodyType.StaticBody);
			}

			setRevoluteJoint(mRevoluteJointDef);

			returnBoolean = true;
		}

		return returnBoolean;
	}

	/**
	 * 检查捕捉状态
	 */
	public void checkPelletTop(boolean isReplay) {

		// Scores a returned pellet while mIsDown is still true. Captured prey adds the pellet's
		// points; outside a replay it also counts a capture and plays the score sound. In mode 0,
		// once every counted coral is taken on a level before the last, it shows completion if
		// mEnablePass is set and the next-level message otherwise.
		if (mIsDown && (mPelletEntity != null)
				&& (mPelletEntity.getMPelletBody() != null)) { 

			if (mPelletEntity.getMPelletStatus() == PelletEntity.PELLET_STATUS_CAPTURE) {

				if (!isReplay) {
					mCorrectNum++;
					playSounds(SOUNDS_SORE);
				}
				updatePoint(mPelletEntity.getMPoint());
			}

			if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) { 
				if (mEnablePass && (mConchValue != 0) && (mConchMax != 0)
						&& (mConchValue == mConchMax)
						&& (Const.LevelValue < (mLevelBarrierEntity.length) - 1)) {

					playSounds(SOUNDS_GAMEOVER);
					setStartGameEnable(WORDTYPE_COMPLETE);
					mEnablePass = false;
				} else if (!mEnablePass && (mConchValue != 0) && (mConchMax != 0)
						&& (mConchValue == mConchMax)
						&& (Const.LevelValue < (mLevelBarrierEntity.length) - 1)) {

					playSounds(SOUNDS_GAMEOVER);
					setStartGameEnable(WORDTYPE_PASSLEVEL);
				}

			} else if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {

			}
		}
	}

	/**
	 * 读取关卡参数
	 */
	private void LoadExtras() {

		// Reads LevelIndex, InsideIndex and SubLevelIndex, each defaulting to 0, and makes
		// InsideIndex the current level. With no extras, getExtras returns null; the exception is
		// logged and the fields keep their values.
		try 
		{
			Bundle extras = getIntent().getExtras();
			this.level = extras.getInt("LevelIndex", 0);
			this.insideIndex = extras.getInt("InsideIndex", 0);
			Const.LevelValue = this.insideIndex;
			this.subLevel = extras.getInt("SubLevelIndex", 0);

		} 
		catch (Exception e) 
		{
			Debug.e(e);
		}

	}

	/**
	 * Resets the level's score, counters, highlight hint and clock, frees the angel, and stops and
	 * returns the pellet if it is out.
	 */
	private void clearValue(boolean isReplay) {
		pointCount = 0;
		mCorrectNum = 0;
		mIsHight = false;

		updatePoint(pointCount);

		// Reloads the level's time limit from column 0; updateTimers reloads it again because
		// isFirst is set.
		mRemainTime = Const.LEVEL_LITE_PARAMETERS[Const.LevelValue][0];
		mIsTimed = true;
		isFirst = true;

		mAngelEnable = true;
		mAngelbody.setType(BodyDef.BodyType.DynamicBody);

		if (mIsDown) {
			if (setStaticStatus()) {
				setPelletReBack(isReplay);
			}
		}
	}

	private void setPassLite() {

		// Reports a page view through the shared tracker, then opens a web page with an
		// ACTION_VIEW intent.
		LogoActivity.singlon.tracker.trackPageView("/GoToMarket");

		Uri uri = Uri
				.parse("https://market.android.com/details?id=com.example.greedyangel");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);

	}

	private void setPassAllLevelDisappear() {
		mPassLevelSpr.setPosition(Const.CAMERA_WIDTH + 100, 200);
		mPassLevelOKbtnSpr.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);
		mPassLevelCancelbtnSpr.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);
		mGameOverPassContent.setPosition(Const.CAMERA_WIDTH
				+ 100, 200);
	}

	/**
	 * Leaves the game: saves settings and stops the countdown sound. It then opens the sub-level
	 * screen in mode 1 or the level options screen otherwise, releases the accelerometer, and
	 * finishes, which also stops the music.
	 */
	private void GameOver() {

		saveGameInfo();
		playTimeLimit(false);
		Intent mLevelOption = new Intent(this, LevelOptionActivity.class);
		startActivity((Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) ? new Intent(this, SubLevelSelectionActivity.class)
				: mLevelOption);

		if ((sensorMgr != null) && (sensorListener != null)) {
			sensorMgr.unregisterListener(sensorListener);
		}

		this.finish();
	}

	private void passLevel() {
		// Acts only below the last level. It reports the level passed and advances
		// Const.LevelValue, with insideIndex following it. It then shows the start message for the
		// new level, flags the final level through mEnablePass, resets counters, and loads the new
		// level's corals and barriers.
		if (Const.LevelValue < (mLevelConchEntity.length - 1)) 
		{
			mEnableOprate = false;
			String trackPageTemp = "Practice Mode pass" + Const.LevelValue
					+ " Level.";
			if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
				trackPageTemp = "Practice Mode  pass" + Const.LevelValue + " Level.";
			} else if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1) {
				trackPageTemp = "Challenge Mode " + Const.LevelValue + " Level.";
			}
			LogoActivity.singlon.tracker.trackPageView(trackPageTemp);
			Const.LevelValue++;
			this.insideIndex = Const.LevelValue;
			setStartGameEnable(WORDTYPE_START);

			if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE0) {
				// Practice mode treats PRACTICE_LEVEL_NUM - 1 as its final level; other modes use
				// the last table entry.
				if (Const.LevelValue == Const.PRACTICE_LEVEL_NUM - 1) {
					mEnablePass = true;
				}
			} else {
				if (Const.LevelValue == mLevelConchEntity.length - 1) {
					mEnablePass = true;
				}
			}
			clearValue(false);

			iniParameterByLevelIndex(Const.LevelValue);

		}
	}

	/**
	 * Works in mode 1 only; other modes report no record. Keys are formatted from insideIndex,
	 * subLevel and level. A score above the stored best (0 if none) is saved as a new record.
	 * Finishing the last inside level unlocks inside level 0 of the next sub level; otherwise the
	 * next inside level is unlocked if it is not already.
	 */
	private boolean savePoint(boolean isLast) {
		boolean isNewRecord = false;

		if (Const.GAME_MODEID == Const.GAME_MODE.GAME_MODE1)
		{
			SharedPreferences mSettings = getSharedPreferences(
					Const.PERFERANCE_SUBLEVEL_NAME, Context.MODE_WORLD_READABLE);

			int maxScoreTemp = mSettings.getInt(String.format(
					Const.PERFERANCE_SUBLEVEL_MAXSCORE, insideIndex, subLevel, level), 0);

			SharedPreferences.Editor mEditor = mSettings.edit();
			if ((pointCount > maxScoreTemp) 
					&& (isLast)) 
			{
				mEditor.putInt(String.format(Const.PERFERANCE_SUBLEVEL_MAXSCORE, insideIndex,
						subLevel, level), pointCount);
				isNewRecord = true;
			}

			int lengthTemp = Const.LEVEL_LITE_PARAMETERS.length;
			if ((isLast) && ((insideIndex + 1) == lengthTemp)) 
			{
				mEditor.putBoolean(String.format(Const.PERFERANCE_SUBLEVEL_ISENABLE,
						0, subLevel + 1, level), true);
				mEditor.commit(); 
			}
			else if ((insideIndex + 1) < lengthTemp)
			{
				if (isLast
						&& !mSettings.getBoolean(String.format(
								Const.PERFERANCE_SUBLEVEL_ISENABLE, insideIndex + 1,
								subLevel, level), false)) {

					// insideIndex is raised only to format the next stage's keys and is restored
					// right after: with insideIndex 2 of 5, the keys for stage 3 are written and
					// insideIndex is 2 again.
					insideIndex++;
					mEditor.putInt(String.format(Const.PERFERANCE_SUBLEVEL_SUBINDEX,
							insideIndex, subLevel, level), insideIndex);

					mEditor.putBoolean(String.format(Const.PERFERANCE_SUBLEVEL_ISENABLE, insideIndex,
							subLevel, level), true);

					insideIndex--;
				}

				mEditor.commit(); 
			}
		} 

		return isNewRecord;
	}

}
