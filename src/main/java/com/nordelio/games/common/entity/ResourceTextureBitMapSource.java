/*
 * Serves an already decoded Bitmap to the texture loader as an ITextureSource. Width and height
 * come from the bitmap or from the caller, and no decoding or file access happens when the texture
 * asks for its pixels.
 */
package com.nordelio.games.common.entity;

import android.content.Context;
import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * 自定义处理bitmap纹理源
 *
 */
public class ResourceTextureBitMapSource implements ITextureSource {
	private Bitmap mDrawableResourceMap;
	// ===========================================================
	// Fields
	// ===========================================================

	private final Context mContext;
	/**
	 * These are reported to the texture. When set through the protected constructor they need not
	 * match the bitmap's real size.
	 */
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

		// The size is fixed here from the bitmap, so a null bitmap fails with a
		// NullPointerException at construction.
		this.mWidth = mDrawableResourceMap.getWidth();
		this.mHeight = mDrawableResourceMap.getHeight();
	}

	/**
	 * Lets a copy keep stated dimensions without reading them from the bitmap again.
	 */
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
		// The copy holds the same Bitmap reference as this source, so recycling that bitmap
		// affects every copy too.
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
		// Returns the held bitmap as is.
		return mDrawableResourceMap;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

}
