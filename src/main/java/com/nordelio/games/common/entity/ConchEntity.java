/*
 * Holds one conch: its texture data, score, status code and the animated sprite that shows it in a
 * scene layer. setConchSpr places the sprite and stores the scene and layer, and changeConchSpr
 * later reuses them to swap the sprite. Guarded methods move the status from unlit to lit
 * (setConchLight, setConchValid), from lit to captured (capturedConch), or from unlit to
 * captured-fail (capturedConchFail). Each of these also animates or moves the sprite, so a sprite
 * must exist before they run.
 */
package com.nordelio.games.common.entity;

import android.content.Context;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

public class ConchEntity {
	private long mConchID=0; //海螺ID号
	private int mType=0; //海螺类型
    private int mScore=0; //分数
    private int mStatus=0; //status
//  mStatus 0 无结果，1：可以抓取海螺，2：可抓取，高亮
//  mStatus 3 正常收回太空
//  mStatus 4 未收回太空
	private String mValidFile=""; //海螺正常文件
	private String mCapturedFile=""; //海螺抓取后的文件
	private Context mContext; //当前环境
	private TiledTextureRegion mConchRegion; //海螺纹理区域
	private Texture mTexture; //海螺类型纹理
	private int mTexturePositionX; //海螺类型X轴位移
	private int mTexturePositionY; //海螺类型Y轴位移
	private int mVisable; //设定是否加载海螺 1 加载 0 不加载
	private BaseAnimatedSprite mResSpr; //海螺精灵
	private Scene mScene; //加载海螺的场景
	/**
	 * Layer that holds the sprite; set by setConchSpr and reused by changeConchSpr to remove the
	 * sprite and add it again.
	 */
	private int mLayerIndex;
	/**
	 * Together with mDefaultTime this fixes the fall speed used by useTime at 400 pixels per 1.5
	 * seconds.
	 */
	private float mDefaultLength=400;
	private float mDefaultTime=1.5f;
	
	public ConchEntity(long pConchID,int pType,float pUseTime,float pX,float pY,float pSpeedY,float pSpeedX ,Context pContext,Texture pTexture,TiledTextureRegion pConchRegion,String pValidFile){
		this.mConchID=pConchID;
		this.mType=pType;
		this.mContext=pContext;
		this.mTexture=pTexture;
		this.mTexturePositionX=0;
	    this.mTexturePositionY=0;
	    this.mValidFile=pValidFile;
	    this.mConchRegion=pConchRegion;
	    this.mType=pType;
	}
	
	/**
	 * The tiled region is cloned, so tile changes on this conch's sprite stay off the region
	 * shared through the resource entity.
	 */
	public ConchEntity(Context pContext ,int mConchID,TextureResourceEntity mResEntity,int pScore){
		this.mConchID=mConchID;
		this.mContext=pContext;
		this.mTexture=mResEntity.getMTexture();
		this.mTexturePositionX=mResEntity.getMTexturePositionX();
		this.mTexturePositionY=mResEntity.getMTexturePositionY();
	    this.mValidFile=mResEntity.getMFile();
	    this.mCapturedFile=mResEntity.getMCapturedFile();
	    this.mConchRegion= mResEntity.getMTiledRegion().clone();
	    this.mType=mResEntity.getMType();
	    this.mScore=pScore;
	}
	
	/**
	 * Picks a point 100 to 200 pixels past the right edge and past the bottom edge of the camera
	 * size, where a captured sprite is parked.
	 */
	private float[] getConchRadomPostion(){
		float x=MathUtils.random(Const.CAMERA_WIDTH+100f, Const.CAMERA_WIDTH+200f);
		float y=MathUtils.random(Const.CAMERA_HEIGHT+100f, Const.CAMERA_HEIGHT+200f);
		float pos[]={x,y};
	    return pos;
	}
	
	/**
	 * Style 1 loops tiles 1 and 2 at 150 ms each and is not restarted if it is already running.
	 * Any other style stops on tile 0, or sets tile 0 when nothing is running.
	 */
	private void setAnimate(int pAnimatStyle){
		if(pAnimatStyle==1){
			if(!this.mResSpr.isAnimationRunning()){
			    this.mResSpr.animate(new long[]{150, 150}, 1, 2, true);
			}
		}else{
			if(this.mResSpr.isAnimationRunning()){
				this.mResSpr.stopAnimation(0);
			}else{
				this.mResSpr.setCurrentTileIndex(0);
			}
		}
	}
	
	/**
	 * Acts only on a lit conch, so calls after capture do nothing. The sprite is hidden, moved off
	 * screen and reset to tile 0 rather than removed from its layer.
	 */
	public void capturedConch(){
		if(this.mStatus==Const.CONCH_LIGTH.CONCH_LIGTH){
			float pos[]=getConchRadomPostion();
			this.mResSpr.setPosition(pos[0], pos[1]);
			this.mResSpr.setVisible(false);
			this.setAnimate(2);
			this.mStatus=Const.CONCH_LIGTH.CONCH_CAPTURED;
		}
	}
	
	/**
	 * Only an unlit conch can fail. It falls straight down to 100 pixels below the camera height.
	 * For example, with a camera height of 600 a sprite at y 300 travels 400 pixels in 1.5
	 * seconds. The status changes first, so a second call does not add another move.
	 */
	public void capturedConchFail(){
		if(this.mStatus==Const.CONCH_LIGTH.CONCH_NOLIGTH){
			float pStartX=this.mResSpr.getX();
			float pStartY=this.mResSpr.getY();
			float pEndX=this.mResSpr.getX();
			float pEndY=Const.CAMERA_HEIGHT+100;
			float pUseTime=useTime(pEndY-pStartY);
			this.mStatus=Const.CONCH_LIGTH.CONCH_CAPTURED_FAIL;
			MoveModifier mMoveModifier=new MoveModifier(pUseTime, pStartX, pEndX,pStartY, pEndY);
			this.mResSpr.addShapeModifier(mMoveModifier);
		}
	}
	
	/**
	 * 根据参数改变海螺精灵显示
	 * @param pX
	 * @param pY
	 * @param pVisable
	 * @param pType
	 * @param pIsLight
	 * @param pEnableMove
	 */
	public void changeConchSpr(final float pX,final float pY,final int pVisable,final int pType,final int pIsLight,final boolean pEnableMove){
		// An existing sprite is removed and rebuilt inside runOnUpdateThread, so the layer changes
		// on the engine's update thread; mContext must be a BaseGameActivity. pIsLight becomes the
		// new status, and the stored scene and layer must come from an earlier setConchSpr call.
		if(this.mResSpr!=null){
			((BaseGameActivity) this.mContext).runOnUpdateThread(new Runnable() {
			    @Override
			    public void run() {
			    	mScene.getLayer(mLayerIndex).removeEntity(mResSpr);
			    	setConchSpr(mScene, pX, pY, mLayerIndex, pType, pVisable, pIsLight, pEnableMove);
			    }
			});
		}else{
			setConchSpr(mScene,pX,pY,mLayerIndex,pType,pVisable,pIsLight,pEnableMove);
	    }
	}
    
    /**
     * Replaces texture, type and score like the second constructor but keeps status, scene and
     * sprite; the sprite keeps the old region until setConchSpr builds a new one.
     */
    public void changeEntity(Context pContext ,int mConchID,TextureResourceEntity mResEntity,int pScore,int pUseTime){
		this.mConchID=mConchID;
		this.mContext=pContext;
		this.mTexture=mResEntity.getMTexture();
		this.mTexturePositionX=mResEntity.getMTexturePositionX();
		this.mTexturePositionY=mResEntity.getMTexturePositionY();
	    this.mValidFile=mResEntity.getMFile();
	    this.mCapturedFile=mResEntity.getMCapturedFile();
	    this.mConchRegion= mResEntity.getMTiledRegion().clone();
	    this.mType=mResEntity.getMType();
	    this.mScore=pScore;
	}

	public String getMCapturedFile() {
		return mCapturedFile;
	}
	
	public long getMConchID() {
		return mConchID;
	}

	public TiledTextureRegion getMConchRegion() {
		return mConchRegion;
	}

	public Context getMContext() {
		return mContext;
	}

	public int getMLayerIndex() {
		return mLayerIndex;
	}

	public BaseAnimatedSprite getMResSpr() {
		return mResSpr;
	}

	public int getMScore() {
		return mScore;
	}

	public int getMStatus() {
		return mStatus;
	}

	public Texture getMTexture() {
		return mTexture;
	}

	public int getMTexturePositionX() {
		return mTexturePositionX;
	}

	public int getMTexturePositionY() {
		return mTexturePositionY;
	}

	
	public int getMType() {
		return mType;
	}

	public String getMValidFile() {
		return mValidFile;
	}

	public int getMVisable() {
		return mVisable;
	}

	/**
	 * Passes the new status to setAnimate as the style, so the tiles loop only if that status code
	 * equals 1.
	 */
	public void setConchLight(){
    	if(this.mStatus==Const.CONCH_LIGTH.CONCH_NOLIGTH){
    		this.mStatus=Const.CONCH_LIGTH.CONCH_LIGTH;
    		this.setAnimate(this.mStatus);
    	}
	}
	
	/**
	 * 设置海螺精灵
	 * @param pScene
	 * @param pX
	 * @param pY
	 * @param pLayerIndex
	 * @param pConchType
	 * @param pVisable
	 */
	public void setConchSpr(Scene pScene,float pX,float pY,int pLayerIndex,int pConchType,int pVisable,int pStatus,boolean pEnableMove){
		this.mLayerIndex=pLayerIndex;
		this.mType=pConchType;
		this.mVisable=pVisable;
		this.mScene=pScene;
		this.mStatus=pStatus;
		if (this.mVisable==Const.Visable.STATUS_VISABLE){
			this.mResSpr = new BaseAnimatedSprite(pX, pY,
		    		Const.RALE_SAMALL_VALUE,this.mConchRegion, false);
			this.mResSpr.setVisible(true);
		    this.setAnimate(this.mStatus);
		    pScene.getLayer(this.mLayerIndex).addEntity(this.mResSpr);
		}else{
			this.mResSpr=null;
		}	
	}
	
	/**
	 * Makes the same change as setConchLight; flag is never set, so the result is false in every
	 * case.
	 */
	public boolean setConchValid(){
		boolean flag=false;
		if (this.mStatus==Const.CONCH_LIGTH.CONCH_NOLIGTH){
		  this.mStatus=Const.CONCH_LIGTH.CONCH_LIGTH;
		  this.setAnimate(this.mStatus);
		}
		return flag;
	}

	public void setMCapturedFile(String mCapturedFile) {
		this.mCapturedFile = mCapturedFile;
	}

	public void setMConchID(long mConchID) {
		this.mConchID = mConchID;
	}
   
	public void setMConchRegion(TiledTextureRegion mConchRegion) {
		this.mConchRegion = mConchRegion;
	}

	public void setMContext(Context mContext) {
		this.mContext = mContext;
	}

	public void setMLayerIndex(int mLayerIndex) {
		this.mLayerIndex = mLayerIndex;
	}

	public void setMResSpr(BaseAnimatedSprite mResSpr) {
		this.mResSpr = mResSpr;
	}

	public void setMScore(int mScore) {
		this.mScore = mScore;
	}
	
	public void setMStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public void setMTexture(Texture mTexture) {
		this.mTexture = mTexture;
	}

	public void setMTexturePositionX(int mTexturePositionX) {
		this.mTexturePositionX = mTexturePositionX;
	}

	public void setMTexturePositionY(int mTexturePositionY) {
		this.mTexturePositionY = mTexturePositionY;
	}


	public void setMType(int mType) {
		this.mType = mType;
	}


	public void setMValidFile(String mValidFile) {
		this.mValidFile = mValidFile;
	}
	
	public void setMVisable(int mVisable) {
		this.mVisable = mVisable;
	}
	
	/**
	 * Returns seconds at the fixed speed and drops the sign of the offset; for example, -200 gives
	 * 1.5 * 200 / 400 = 0.75.
	 */
	public float useTime(float yoffset){
		return Math.abs((mDefaultTime*yoffset)/this.mDefaultLength);
	}

}
