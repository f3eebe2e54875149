package com.nordelio.games.common.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * 自定义处理bitmap纹理源
 *
 */
public class ResourceTextureBitMapSource implements ITextureSource {
	/**
	 * Wraps a Bitmap that is already decoded instead of loading from a file. The bitmap must be
	 * non-null because its size is read at construction.
	 */
	private Bitmap mDrawableResourceMap;
	// ===========================================================
	// Fields
	// ===========================================================

	private final Context mContext;
	private final int mWidth;
	private final int mHeight;

	public Bitmap mSreenCap;
	private boolean mScreenCapturePending = false;
	private String mFilePath;
	private int mPX;
	private int mPY;
	// ===========================================================
	// Constructors
	// ===========================================================

	public ResourceTextureBitMapSource(final Context pContext,
			Bitmap mDrawableResourceMap) {
		this.mContext = pContext;
		this.mDrawableResourceMap = mDrawableResourceMap;
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = true;

		this.mWidth = mDrawableResourceMap.getWidth();
		this.mHeight = mDrawableResourceMap.getHeight();
	}

	protected ResourceTextureBitMapSource(final Context pContext,
			Bitmap mDrawableResourceMap, final int pWidth, final int pHeight) {
		this.mContext = pContext;
		this.mDrawableResourceMap = mDrawableResourceMap;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public ResourceTextureBitMapSource clone() {
		// The clone shares the same Bitmap instance and size, so that bitmap must stay valid for
		// every copy.
		return new ResourceTextureBitMapSource(this.mContext,
				mDrawableResourceMap, this.mWidth, this.mHeight);
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public Bitmap onLoadBitmap() {
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;


		// Returns the held bitmap as is. The decode options built above have no effect on it.
		return mDrawableResourceMap;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

}
