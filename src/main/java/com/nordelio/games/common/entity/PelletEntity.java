package com.nordelio.games.common.entity;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.TextureOperate;
import com.nordelio.games.common.base.BaseAnimatedSprite;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Holds a pellet's sprite, optional physics body, and which image is drawn into its atlas slot.
 * Status goes from NORMAL to CAPTURE or HOLLOW, and recoveryPellet returns it to NORMAL.
 */
public class PelletEntity {
	private Context mContext;
	private PhysicsConnector mConnector;
	private boolean mIsUp = false;
	private int mLayerIndex;
	private float mPX;
	private float mPY;
	private TextureRegion mPelletRegion;
	private String mPelletFile = "";
	private Texture mPelletTexture;
	private String mHollowPellet;
	private int mTexturePositionX;
	private int mTexturePositionY;
	private Body mPelletBody;
	private BaseSprite mPelletSpr;
	/**
	 * Density 5, elasticity 0.01, friction 0. Used by setPelletBody.
	 */
	private FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(5, 0.01f, 0);
	private BaseAnimatedSprite mCaptureSpr;// 吃到的珍宝
	private boolean mIsCapture = false;
	private String mCaptureConch = "";
	// 从哪个弹头到哪个神器飞行的片段的路程
	private float mDefaultLength = 400;
	/**
	 * Time to travel mDefaultLength. useTime scales linearly from these two values.
	 */
	private float mDefaultTime = 1.5f;
	private int mPoint = 0;

	public static final int PELLET_STATUS_NORMAL = 1;
	public static final int PELLET_STATUS_HOLLOW = 2;
	public static final int PELLET_STATUS_CAPTURE = 3;
	private int mPelletStatus = PELLET_STATUS_NORMAL;

	public PelletEntity(Context context, Texture texture, boolean isCapture,
			String pelletFile, String hollowPellet, int positionX,
			int positionY) {
		mContext = context;
		mPelletTexture = texture;
		mTexturePositionX = positionX;
		mTexturePositionY = positionY;
		mPelletRegion = TextureRegionFactory.createFromAsset(mPelletTexture,
				mContext, pelletFile, mTexturePositionX, mTexturePositionY);
		// A pellet can be created already in the up state.
		mIsUp = isCapture;
		mPelletFile = pelletFile;
		mHollowPellet = hollowPellet;
	}
	private LoopShapeModifier modifier ;
	/**
	 * Pulses the scale 1 to 1.2 and back, one second each way, in a loop. The modifier field stops
	 * a second call from stacking another loop. Turning the pulse off resets scale to 1 so the
	 * pellet is not left enlarged. mPelletSpr must already exist.
	 */
	private void setPelleteScale(boolean isScale) {
		if (isScale && modifier == null) {
			
			modifier = new LoopShapeModifier( 
					new SequenceShapeModifier( 
							new ScaleModifier(1, 1f, 1.2f), 
							new ScaleModifier(1, 1.2f, 1f) 
						) 
					); 
			mPelletSpr.addShapeModifier(modifier);
		}else if(!isScale){
			if (modifier != null) {
				mPelletSpr.removeShapeModifier(modifier);
				modifier = null ;
			}
			mPelletSpr.setScale(1);
		}
	}

	/**
	 * @name destoryPelletBody - 通过精灵解除物理引擎中的弹头物体绑定,销毁物体
	 * @param - [mPhysicsWorld 物理引擎世界]
	 * @return - void
	 */
	public void destoryPelletBody(PhysicsWorld mPhysicsWorld) {
		// Requires that setPelletBody registered a connector for mPelletSpr. The connector is
		// unregistered before the body is destroyed, so the world no longer updates from that
		// body.
		final PhysicsConnector pc = mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						mPelletSpr);
		mPhysicsWorld.unregisterPhysicsConnector(pc);
		mPhysicsWorld.destroyBody(pc.getBody());
		// mConnector still refers to the old connector after this.
		mPelletBody = null;
	}

	/**
	 * @name getMCaptureConch - 获取真宝ID
	 * @param - [void]
	 * @return - String
	 */
	public String getMCaptureConch() {
		return mCaptureConch;
	}

	/**
	 * @name getMCaptureSpr - 获取捕获的真宝精灵
	 * @param - [void]
	 * @return - BaseAnimatedSprite
	 */
	public BaseAnimatedSprite getMCaptureSpr() {
		return mCaptureSpr;
	}

	/**
	 * @name getMConnector - 获取绑定器
	 * @param - [void]
	 * @return - PhysicsConnector
	 */
	public PhysicsConnector getMConnector() {
		return mConnector;
	}

	/**
	 * @name getMContext - 获取活动上下文
	 * @param - [void]
	 * @return - Context
	 */
	public Context getMContext() {
		return mContext;
	}

	/**
	 * @name getMDefaultLength - 获取默认炮弹飞行长度
	 * @param - [void]
	 * @return - float
	 */
	public float getMDefaultLength() {
		return mDefaultLength;
	}

	/**
	 * @name getMDefaultTime - 获取默认时间
	 * @param - [void]
	 * @return - float
	 */
	public float getMDefaultTime() {
		return mDefaultTime;
	}

	/**
	 * @name getMHollowPellet - 获取空心炮弹
	 * @param - [void]
	 * @return - String
	 */
	public String getMHollowPellet() {
		return mHollowPellet;
	}

	/**
	 * @name getMLayerIndex - 获取图层索引
	 * @param - [void]
	 * @return - int
	 */
	public int getMLayerIndex() {
		return mLayerIndex;
	}

	/**
	 * @name getMPX - 获取PX
	 * @param - [void]
	 * @return - float
	 */
	public float getMPX() {
		return mPX;
	}

	/**
	 * @name getMPY - 获取PY
	 * @param - [void]
	 * @return - float
	 */
	public float getMPY() {
		return mPY;
	}

	public Body getMPelletBody() {
		return mPelletBody;
	}

	/**
	 * @name getMPelletFile - 获取动画地址
	 * @param - [void]
	 * @return - String
	 */
	public String getMPelletFile() {
		return mPelletFile;
	}

	/**
	 * @name getMPelletRegion - 获取炮弹动画
	 * @param - [void]
	 * @return - TextureRegion
	 */
	public TextureRegion getMPelletRegion() {
		return mPelletRegion;
	}

	/**
	 * @name getMPelletSpr - 获取炮弹精灵
	 * @param - [void]
	 * @return - BaseSprite
	 */
	public BaseSprite getMPelletSpr() {
		return mPelletSpr;
	}

	/**
	 * @name getMPelletStatus - 获取炮弹状态
	 * @param - [void]
	 * @return - int
	 */
	public int getMPelletStatus() {
		return mPelletStatus;
	}

	/**
	 * @name getMPelletTexture - 获取炮弹纹理图集
	 * @param - [void]
	 * @return - Texture
	 */
	public Texture getMPelletTexture() {
		return mPelletTexture;
	}

	/**
	 * @name getMPoint - 获得炮弹的积分
	 * @param - [void]
	 * @return - int
	 */
	public int getMPoint() {
		return mPoint;
	}

	/**
	 * @name getMTexturePositionX - 获取炮弹动画在纹理图集上的X
	 * @param - [void]
	 * @return - int
	 */
	public int getMTexturePositionX() {
		return mTexturePositionX;
	}

	/**
	 * @name getMTexturePositionY - 获取炮弹动画在纹理图集上的Y
	 * @param - [void]
	 * @return - int
	 */
	public int getMTexturePositionY() {
		return mTexturePositionY;
	}

	/**
	 * @name getObjectFixtureDef - 获取默认物理属性
	 * @param - [void]
	 * @return - FixtureDef
	 */
	public FixtureDef getObjectFixtureDef() {
		return objectFixtureDef;
	}

	/**
	 * @name isMIsCapture - 获取炮弹是否捕捉到鱼
	 * @param - [void]
	 * @return - boolean
	 */
	public boolean isMIsCapture() {
		return mIsCapture;
	}

	/**
	 * @name isMIsUp - 炮弹是否正在打出
	 * @param - [void]
	 * @return - boolean
	 */
	public boolean isMIsUp() {
		return mIsUp;
	}

	/**
	 * Always clears the up, capture and pulse state. The texture is rewritten only when the status
	 * is not already NORMAL, and only then does this return true.
	 */
	public boolean recoveryPellet() {
		mIsUp = false;
		mIsCapture = false;
		setPelleteScale(false);
		if (mPelletTexture != null 
				&& mContext != null 
				&& mPelletFile != null
				&& !mPelletFile.equals("")
				&& mPelletStatus != PELLET_STATUS_NORMAL) {
			mPelletStatus = PELLET_STATUS_NORMAL;
			TextureOperate.changeTextureAsset(mPelletTexture, mContext,
					mPelletFile, mTexturePositionX, mTexturePositionY);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends the caught treasure sprite straight down from the pellet to 50 pixels below the
	 * screen, and the pellet turns hollow. With the defaults, 800 pixels of travel takes 1.5 * 800
	 * / 400 = 3 seconds.
	 */
	public boolean setCaptureFish() {
		if (mIsCapture && mCaptureSpr != null) {
			this.setHollowPellet();
			mCaptureSpr.setVisible(true);
			float fromX = mPelletSpr.getX();
			float fromY = mPelletSpr.getY();
			float toX = mPelletSpr.getX();
			float toY = Const.CAMERA_HEIGHT+50;

			float duration = this.useTime(toY - fromY);

			this.setPelleteScale(false);
			mCaptureSpr.addShapeModifier(new MoveModifier(duration, fromX, toX, fromY, toY));
			mIsCapture = false;
			mPoint = 0;
			return true;
		} else {
			// Still true when a capture is flagged but no treasure sprite is set.
			return mIsCapture;
		}
	}

	public boolean setCaptureTreasure(ConchEntity conchEntity) {
		if (mPelletTexture != null && mContext != null
				&& conchEntity != null
				&& conchEntity.getMCapturedFile() != null
				&& !conchEntity.getMCapturedFile().equals("")) {

			// Only an idle NORMAL pellet can catch, and only from a conch whose status is 1.
			if (!mIsUp && mPelletStatus == PELLET_STATUS_NORMAL
					&& conchEntity.getMStatus() == Const.CONCH_LIGTH.CONCH_LIGTH) {
				// Must be set before changeTextureAsset below, which draws this file.
				mCaptureConch = conchEntity.getMCapturedFile();
				mCaptureSpr = conchEntity.getMResSpr();
				setPelleteScale(true);

				mIsUp = true;
				mIsCapture = true;
				mPelletSpr.setPosition(conchEntity.getMResSpr().getX(),
						conchEntity.getMResSpr().getY());
				mPelletStatus = PELLET_STATUS_CAPTURE;
				// Writes at the same atlas position as the region built in the constructor, so the
				// pellet sprite now shows the treasure image.
				TextureOperate.changeTextureAsset(mPelletTexture, mContext,
						mCaptureConch, mTexturePositionX,
						mTexturePositionY);

				mPoint = conchEntity.getMScore();
				conchEntity.capturedConch();
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	public boolean setCaptureTreasureFail(ConchEntity conchEntity) {
		if (mPelletTexture != null && mContext != null
				&& conchEntity != null
				&& conchEntity.getMCapturedFile() != null
				&& !conchEntity.getMCapturedFile().equals("")) {
			// A failed catch needs conch status 2. The pellet goes up with no capture, no texture
			// change and no score.
			if (!mIsUp
					&& conchEntity.getMStatus() == Const.CONCH_LIGTH.CONCH_NOLIGTH
					&& mPelletStatus == PELLET_STATUS_NORMAL) {

				mIsUp = true;
				mIsCapture = false;
				this.setPelleteScale(false);
				conchEntity.capturedConchFail();

				mPoint = 0;
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns false and changes nothing when no hollow image is set.
	 */
	public boolean setHollowPellet() {
		if (mPelletTexture != null && mContext != null
				&& mHollowPellet != null && !mHollowPellet.equals("")) {

			mPoint = 0;
			TextureOperate.changeTextureAsset(mPelletTexture, mContext,
					mHollowPellet, mTexturePositionX, mTexturePositionY);
			mIsCapture = false;
			mPelletStatus = PELLET_STATUS_HOLLOW;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @name setMCaptureConch - 设置捕获的真宝id
	 * @param - [mCaptureConch String 捕获的真宝id]
	 * @return - void
	 */
	public void setMCaptureConch(String mCaptureConch) {
		this.mCaptureConch = mCaptureConch;
	}

	/**
	 * @name setMCaptureSpr - 设置BaseAnimatedSprite
	 * @param - [mCaptureSpr BaseAnimatedSprite 实体精灵]
	 * @return - void
	 */
	public void setMCaptureSpr(BaseAnimatedSprite mCaptureSpr) {
		this.mCaptureSpr = mCaptureSpr;
	}

	/**
	 * @name setMConnector - 设置精灵绑定器
	 * @param - [mConnector PhysicsConnector 精灵绑定器]
	 * @return - void
	 */
	public void setMConnector(PhysicsConnector mConnector) {
		this.mConnector = mConnector;
	}

	/**
	 * @name setMContext - 设置上下文
	 * @param - [mContext Context 上下文]
	 * @return - void
	 */
	public void setMContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * @name setMDefaultLength - 设置默认炮弹飞行长度
	 * @param - [mDefaultLength float 默认炮弹飞行长度]
	 * @return - void
	 */
	public void setMDefaultLength(float mDefaultLength) {
		this.mDefaultLength = mDefaultLength;
	}

	/**
	 * @name setMDefaultTime - 设置默认时间
	 * @param - [mDefaultTime float]
	 * @return - void 
	 */
	public void setMDefaultTime(float mDefaultTime) {
		this.mDefaultTime = mDefaultTime;
	}

	/**
	 * @name setMHollowPellet - 设置空心炮弹
	 * @param - [mHollowPellet String 空心炮弹]
	 * @return - void
	 */
	public void setMHollowPellet(String mHollowPellet) {
		this.mHollowPellet = mHollowPellet;
	}

	/**
	 * @name setMIsCapture - 设置炮弹是否捕捉到鱼
	 * @param - [mIsCapture boolean 捕捉到鱼]
	 * @return - void
	 */
	public void setMIsCapture(boolean mIsCapture) {
		this.mIsCapture = mIsCapture;
	}

	/**
	 * @name setMIsUp - 设置炮弹是否正在打出
	 * @param - [mIsUp boolean 是否打出]
	 * @return - void
	 */
	public void setMIsUp(boolean mIsUp) {
		this.mIsUp = mIsUp;
	}

	/**
	 * @name setMLayerIndex - 设置图层索引
	 * @param - [mLayerIndex int]
	 * @return - void 
	 */
	public void setMLayerIndex(int mLayerIndex) {
		this.mLayerIndex = mLayerIndex;
	}

	/**
	 * @name setMPX - 设置X
	 * @param - [mPX float X]
	 * @return - void
	 */
	public void setMPX(float mPX) {
		this.mPX = mPX;
	}

	/**
	 * @name setMPY - 设置Y
	 * @param - [mPY float]
	 * @return - void 
	 */
	public void setMPY(float mPY) {
		this.mPY = mPY;
	}
	
	public void setMPelletBody(Body mPelletBody) {
		this.mPelletBody = mPelletBody;
	}

	/**
	 * @name setMPelletFile - 设置炮弹外观
	 * @param - [mPelletFile String 炮弹外观]
	 * @return - void
	 */
	public void setMPelletFile(String mPelletFile) {
		this.mPelletFile = mPelletFile;
	}

	/**
	 * @name setMPelletRegion - 设置炮弹动画
	 * @param - [mPelletRegion TextureRegion]
	 * @return - void 
	 */
	public void setMPelletRegion(TextureRegion mPelletRegion) {
		this.mPelletRegion = mPelletRegion;
	}
	
	/**
	 * @name setMPelletSpr - 设置精灵元件
	 * @param - [mPelletSpr BaseSprite]
	 * @return - void 
	 */
	public void setMPelletSpr(BaseSprite mPelletSpr) {
		this.mPelletSpr = mPelletSpr;
	}

	/**
	 * @name setMPelletStatus - 设置炮弹状态（普通、空心、打捞）
	 * @param - [mPelletStatus int 状态]
	 * @return - void
	 */
	public void setMPelletStatus(int mPelletStatus) {
		this.mPelletStatus = mPelletStatus;
	}

	/**
	 * @name setMPelletTexture - 设置炮弹的纹理图集
	 * @param - [mPelletTexture Texture 炮弹的纹理图集]
	 * @return - void
	 */
	public void setMPelletTexture(Texture mPelletTexture) {
		this.mPelletTexture = mPelletTexture;
	}

	/**
	 * @name setMPoint - 设置炮弹的积分
	 * @param - [mPoint int 炮弹的积分]
	 * @return - void
	 */
	public void setMPoint(int mPoint) {
		this.mPoint = mPoint;
	}

	/**
	 * @name setMTexturePositionX - 设置炮弹动画在纹理图集上的X
	 * @param - [mTexturePositionX int 炮弹动画在纹理图集上的X]
	 * @return - void
	 */
	public void setMTexturePositionX(int mTexturePositionX) {
		this.mTexturePositionX = mTexturePositionX;
	}

	/**
	 * @name setMTexturePositionY - 设置炮弹动画在纹理图集上的Y
	 * @param - [mTexturePositionY int 炮弹动画在纹理图集上的Y]
	 * @return - void  
	 */
	public void setMTexturePositionY(int mTexturePositionY) {
		this.mTexturePositionY = mTexturePositionY;
	}

	/**
	 * @name setObjectFixtureDef - 设置物理属性
	 * @param - [objectFixtureDef FixtureDef 物理属性]
	 * @return - void 
	 */
	public void setObjectFixtureDef(FixtureDef objectFixtureDef) {
		this.objectFixtureDef = objectFixtureDef;
	}

	public void setPelletBody(PhysicsWorld mPhysicsWorld) {
		// Circle dynamic body sized from the sprite. The connector copies the body's position and
		// rotation onto the sprite, but not its velocities.
		mPelletBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mPelletSpr,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
		mConnector = new PhysicsConnector(mPelletSpr, mPelletBody, true, true,
				false, false);
		mPhysicsWorld.registerPhysicsConnector(mConnector);
	}

	public void setPelletPosion(float mPX, float mPY) {
		this.mPelletSpr.setPosition(mPX, mPY);
	}

	/**
	 * Must run before the pulse, capture or body methods, because they all use mPelletSpr.
	 */
	public void setPelletSpr(Scene mScene, float mPX, float mPY,
			final int mLayerIndex, boolean isTouchEnabled) {
		this.mLayerIndex = mLayerIndex;
		this.mPelletSpr = new BaseSprite(mPX, mPY, Const.RALE_SAMALL_VALUE
				* 0.55f, mPelletRegion,
				false);
		mScene.getLayer(this.mLayerIndex).addEntity(mPelletSpr);
		if (isTouchEnabled) {
			mScene.getLayer(this.mLayerIndex).registerTouchArea(mPelletSpr);
		}
	}

	/**
	 * Travel time is proportional to distance, and the sign is ignored. Example: 200 pixels with
	 * the defaults gives 1.5 * 200 / 400 = 0.75 seconds. A zero mDefaultLength yields infinity or
	 * NaN rather than an exception.
	 */
	public float useTime(float length) {// 飞行所用的时间
		return Math.abs(mDefaultTime * length / mDefaultLength);
	}
	
}
