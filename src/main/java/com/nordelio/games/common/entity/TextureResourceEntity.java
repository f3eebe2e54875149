/*
 * Loads one image from the app's assets into an AndEngine texture at a given pixel offset and
 * keeps the inputs next to the result. The first constructor builds a single region in mRegion and
 * the second builds a tiled region in mTiledRegion; the other region field stays null. Setters
 * only replace stored fields, so changing the file, texture or position afterwards does not
 * rebuild either region.
 */
package com.nordelio.games.common.entity;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureResourceEntity {
	private Context mContext;
	private Texture mTexture;
	private TextureRegion mRegion;
	private TiledTextureRegion mTiledRegion;
	private int mTexturePositionX;
	private int mTexturePositionY;
	/**
	 * The three file names start as empty strings rather than null; mValidFile and mCapturedFile
	 * are only ever changed through their setters.
	 */
	private String mFile = "";
	private String mValidFile = "";
	private String mCapturedFile = "";
	private int mType;
	
	
	/**
	 * These stay 0 for entities built with the single-region constructor, and no getter exposes
	 * them.
	 */
	private int mTileColumns = 0;
	private int mTileRows = 0;

	
	public TextureResourceEntity(Context context,Texture texture, 
			String file, int texturePositionX,int texturePositionY,int type){
		mContext = context;
		mTexture = texture;
		mTexturePositionX = texturePositionX;
		mTexturePositionY = texturePositionY;
		mFile = file;
		// The offset is where the image's top-left corner lands inside mTexture, so entities
		// sharing one texture need offsets whose images do not overlap.
		mRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, mFile, 
				mTexturePositionX, mTexturePositionY);
		mType = type;
	}
	
	public TextureResourceEntity(Context context,Texture texture, 
			String file, int texturePositionX,int texturePositionY,int type,
			int tileColumns,int tileRows){
		mContext = context;
		mTexture = texture;
		mFile = file;
		mTileColumns = tileColumns;
		mTileRows = tileRows;
		mTexturePositionX = texturePositionX;
		mTexturePositionY = texturePositionY;
		// The image is cut into tileColumns by tileRows equal frames; for example, a 256x64 image
		// with 4 columns and 1 row gives four 64x64 frames.
		mTiledRegion = TextureRegionFactory.createTiledFromAsset(mTexture, 
				mContext, file, mTexturePositionX, mTexturePositionY, tileColumns, tileRows);
		mType = type;
	}

	public String getMCapturedFile() {
		return mCapturedFile;
	}

	public Context getMContext() {
		return mContext;
	}

	public String getMFile() {
		return mFile;
	}

	public TextureRegion getMRegion() {
		return mRegion;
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

	public TiledTextureRegion getMTiledRegion() {
		return mTiledRegion;
	}

	public int getMType() {
		return mType;
	}

	public String getMValidFile() {
		return mValidFile;
	}

	public void setMCapturedFile(String capturedFile) {
		this.mCapturedFile = capturedFile;
	}

	public void setMContext(Context context) {
		mContext = context;
	}

	public void setMFile(String file) {
		mFile = file;
	}

	public void setMRegion(TextureRegion region) {
		mRegion = region;
	}

	public void setMTexture(Texture texture) {
		mTexture = texture;
	}

	public void setMTexturePositionX(int texturePositionX) {
		mTexturePositionX = texturePositionX;
	}

	public void setMTexturePositionY(int texturePositionY) {
		mTexturePositionY = texturePositionY;
	}

	public void setMTiledRegion(TiledTextureRegion tiledRegion) {
		mTiledRegion = tiledRegion;
	}

	public void setMType(int type) {
		mType = type;
	}

	public void setMValidFile(String validFile) {
		this.mValidFile = validFile;
	}
}
