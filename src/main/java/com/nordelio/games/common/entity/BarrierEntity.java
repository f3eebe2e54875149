/*
 * Manages one obstacle: it keeps the texture data it was given, directly or from a
 * TextureResourceEntity, builds a BaseSprite subclass by type and attaches it to a scene layer.
 * setBarrierSpr must run first, because it records the scene and layer index that changeBarrierSpr
 * later reuses to swap the sprite. Speed comes from a random range per type in Const.BATTER_SPEED;
 * size is the barrier size times Const.RALE_SAMALL_VALUE.
 */
package com.nordelio.games.common.entity;

import android.content.Context;

import com.nordelio.games.common.Const;
import com.nordelio.games.common.base.BaseSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BarrierEntity {

	private Context mContext;
	private BaseSprite mBarrierSpr;
	private Texture mBarrierTexture;
	private String mBarrierFile = "";
	private int mTexturePositionX;
	private int mTexturePositionY;
	private boolean mEnableMove = false;
	private int mType;
	private float mSpeed;
	private float mBarrierSize = 1;
	private int mVisable;
	private float mPX;
	private float mPY;
	private TextureRegion mBarrierRegion;
	private int mLayerIndex;
	private Scene mScene;

	/**
	 * Only stores resources; no sprite, scene or layer exists until setBarrierSpr is called.
	 */
	public BarrierEntity(Context pContext, Texture pBarrierTexture,
			TextureRegion barrierRegion, String pBarrierFile,
			int pTexturePositionX, int pTexturePositionY) {
		mContext = pContext;
		mBarrierTexture = pBarrierTexture;

		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mBarrierFile = pBarrierFile;
		mBarrierRegion = barrierRegion;
	}
	
	public BarrierEntity(Context pContext, TextureResourceEntity resource) {
		mContext = pContext;
		mBarrierTexture = resource.getMTexture();

		mTexturePositionX = resource.getMTexturePositionX();
		mTexturePositionY = resource.getMTexturePositionY();
		mBarrierFile = resource.getMFile();
		mBarrierRegion = resource.getMRegion();
	}
	
	/**
	 * Swaps in new texture data without touching the current sprite; the new region is used the
	 * next time setSprite builds one.
	 */
	public void changeBarrierEntiy(Context pContext, TextureResourceEntity resource) {
		mContext = pContext;
		mBarrierTexture = resource.getMTexture();

		mTexturePositionX = resource.getMTexturePositionX();
		mTexturePositionY = resource.getMTexturePositionY();
		mBarrierFile = resource.getMFile();
		mBarrierRegion = resource.getMRegion();
	}


	/**
	 * Reuses mScene and mLayerIndex from the last setBarrierSpr call; with no current sprite, the
	 * new one is built at once on the calling thread.
	 */
	public void changeBarrierSpr(final float pX, final float pY, final int pType, final int pVisable,
			final boolean pEnableMove, final float pSize) {
		if (mBarrierSpr != null) {
			// The old sprite must be detached on the update thread
			((BaseGameActivity) mContext).runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Removal comes before setBarrierSpr, which overwrites mBarrierSpr; in the
					// other order the old sprite would stay in the layer with no reference left to
					// remove it.
					mScene.getLayer(mLayerIndex).removeEntity(mBarrierSpr);
					setBarrierSpr(mScene, pX, pY,
									 mLayerIndex, pType, pVisable,
							pEnableMove, pSize);
				}
			});
		} else {
			setBarrierSpr(mScene, pX, pY, 
					mLayerIndex, pType,
					pVisable, pEnableMove, pSize);
		}
	}

	public String getMBarrierFile() {
		return mBarrierFile;
	}

	public TextureRegion getMBarrierRegion() {
		return mBarrierRegion;
	}

	public BaseSprite getMBarrierSpr() {
		return mBarrierSpr;
	}

	public Texture getMBarrierTexture() {
		return mBarrierTexture;
	}

	public Context getMContext() {
		return mContext;
	}

	public int getMLayerIndex() {
		return mLayerIndex;
	}

	public float getMPX() {
		return mPX;
	}

	public float getMPY() {
		return mPY;
	}

	public float getMSpeed() {
		return mSpeed;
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

	public int getMVisable() {
		return mVisable;
	}

	public boolean isMEnableMove() {
		return mEnableMove;
	}

	/**
	 * Needs a built sprite: mBarrierSpr is null after the barrier was last set to any visibility
	 * other than STATUS_VISABLE.
	 */
	public void setBarrierPosion(float px, float py) {
		mBarrierSpr.setPosition(px, py);
	}

	/**
	 * Records scene, layer, type, size and visibility, then builds and adds a sprite only for
	 * STATUS_VISABLE. The position goes straight to the sprite and is not stored in mPX or mPY.
	 */
	public void setBarrierSpr(final Scene pScene, final float pPX, final float pPY, 
			int pLayerIndex, int pType, int pVisable,
			final boolean pEnableMove, float pSize) {
		mScene = pScene;
		mLayerIndex = pLayerIndex;
		mType = pType;
		mBarrierSize = pSize;
		mVisable = pVisable;
		if (mVisable == Const.Visable.STATUS_VISABLE) {
			mBarrierSpr = setSprite(mType, pPX, pPY, pEnableMove);

			pScene.getLayer(mLayerIndex).addEntity(mBarrierSpr);
		}else {
			mBarrierSpr = null;
		}
	}

	public void setMBarrierFile(String pBarrierFile) {
		mBarrierFile = pBarrierFile;
	}

	public void setMBarrierRegion(TextureRegion pBarrierRegion) {
		mBarrierRegion = pBarrierRegion;
	}

	public void setMBarrierSpr(BaseSprite pBarrierSpr) {
		mBarrierSpr = pBarrierSpr;
	}

	public void setMBarrierTexture(Texture pBarrierTexture) {
		mBarrierTexture = pBarrierTexture;
	}

	public void setMContext(Context pContext) {
		mContext = pContext;
	}

	public void setMEnableMove(boolean pEnableMove) {
		mEnableMove = pEnableMove;
		// The flag is always stored, but it reaches the sprite only when one exists and is not
		// marked invisible.
		if (mBarrierSpr != null && mVisable != Const.Visable.STATUS_INVISABLE) {
			mBarrierSpr.setMEnableMove(mEnableMove);
		}
	}

	public void setMLayerIndex(int pLayerIndex) {
		mLayerIndex = pLayerIndex;
	}

	public void setMPX(float pPX) {
		mPX = pPX;
	}

	public void setMPY(float pPY) {
		mPY = pPY;
	}

	public void setMSpeed(float pSpeed) {
		mSpeed = pSpeed;
	}

	public void setMTexturePositionX(int pTexturePositionX) {
		mTexturePositionX = pTexturePositionX;
	}

	public void setMTexturePositionY(int pTexturePositionY) {
		mTexturePositionY = pTexturePositionY;
	}

	public void setMType(int pType) {
		mType = pType;
	}

	public void setMVisable(int pVisable) {
		mVisable = pVisable;
	}

	/**
	 * Uses the first BATTER_SPEED row whose column 0 equals the type: a random whole number from 0
	 * up to but not including column 1, plus column 2, times RALE_SAMALL_VALUE. A row of {t, 3, 2}
	 * yields 2, 3 or 4 before scaling; with no matching row the result is 0.
	 */
	public float setSpeedByType(float pType) {
		float pSpeed = 0f;
		for (int i = 0; i < Const.BATTER_SPEED.length; i++) {
			if (Const.BATTER_SPEED[i][0] == pType) {
				pSpeed = ((int) (Math.random() * Const.BATTER_SPEED[i][1]) + Const.BATTER_SPEED[i][2])
						* Const.RALE_SAMALL_VALUE;
				break;
			}
		}
		return pSpeed;
	}

	public BaseSprite setSprite(int pType, float iX, float iY,
			boolean pEnableMove) {
		BaseSprite batterSprite = null;
		// Looks up the speed from the mType field, which setBarrierSpr sets to the same type
		// before calling this method.
		mSpeed = setSpeedByType(mType);
		// A barrier size of 2 gives 2 × 0.65 = 1.3 times RALE_SAMALL_VALUE; the false argument
		// passed below leaves the position unscaled.
		float bSize = (Const.RALE_SAMALL_VALUE * mBarrierSize) * 0.65f;
		switch (pType) {
		// Fish and starfish get a negated speed, which stays signed in mSpeed; the other types
		// keep the looked-up value.
		case Const.BATTER_TYPE.FISH:

			mSpeed = -mSpeed;

			batterSprite = new FishSprite(iX, iY, bSize, mSpeed,
					mBarrierRegion.clone(), false);
			batterSprite.setMEnableMove(pEnableMove);

			break;
		case Const.BATTER_TYPE.CURRENTBOTTLE:

			batterSprite = new CurrentBottleSprite(iX, iY, bSize, mSpeed,
					mBarrierRegion.clone(), false);
			batterSprite.setMEnableMove(pEnableMove);
			break;
		case Const.BATTER_TYPE.STARFISH:

			mSpeed = 0 - mSpeed;
			batterSprite = new StartfishSprite(iX, iY, bSize, mSpeed,
					mBarrierRegion.clone(), false);
			batterSprite.setMEnableMove(pEnableMove);
			break;
		case Const.BATTER_TYPE.OCTOPUS:
			batterSprite = new OctopusSprite(iX, iY, bSize, mSpeed,
					mBarrierRegion.clone(), false);
			batterSprite.setMEnableMove(pEnableMove);
			break;

		case Const.BATTER_TYPE.TORTOISE:
			batterSprite = new TortoiseSprite(iX, iY, bSize, mSpeed,
					mBarrierRegion.clone(), false);
			batterSprite.setMEnableMove(pEnableMove);
			break;

		}

		// Null when pType matches none of the cases.
		return batterSprite;
	}
}
