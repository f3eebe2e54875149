// Plain stand-in for AndEngine's AssetTextureSource: an image asset whose real pixel size is read at construction.
package org.anddev.andengine.opengl.texture.source;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class AssetTextureSource implements ITextureSource {
	private final Context mContext;
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	/** Throws IllegalArgumentException when the asset is missing or is not an image. */
	public AssetTextureSource(final Context pContext, final String pAssetPath) {
		// A missing asset throws here, while AndEngine's AssetTextureSource only logs the failure
		// and goes on with the size left unset.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Asset not found: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Asset is not a decodable image: " + pAssetPath);
		}
		this.mContext = pContext;
		this.mAssetPath = pAssetPath;
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	private AssetTextureSource(final Context pContext, final String pAssetPath, final int pWidth, final int pHeight) {
		this.mContext = pContext;
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public AssetTextureSource clone() {
		return new AssetTextureSource(this.mContext, this.mAssetPath, this.mWidth, this.mHeight);
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public Bitmap onLoadBitmap() {
		// A missing asset throws IllegalStateException here, while AndEngine logs it and returns
		// null.
		try (InputStream in = this.mContext.getAssets().open(this.mAssetPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalStateException("Asset not found: " + this.mAssetPath, e);
		}
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mAssetPath + ")";
	}
}
