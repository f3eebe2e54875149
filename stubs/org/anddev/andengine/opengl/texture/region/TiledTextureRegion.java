// Plain stand-in for AndEngine's TiledTextureRegion: a grid of equal tiles on a Texture, with a current tile.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileColumn;
	private int mCurrentTileRow;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		if (pTileColumns < 1 || pTileRows < 1) {
			throw new IllegalArgumentException("Tile columns and rows must be at least 1: " + pTileColumns + "x" + pTileRows);
		}
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getTileWidth() {
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileRow * this.mTileColumns + this.mCurrentTileColumn;
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		if (pTileColumn < 0 || pTileColumn >= this.mTileColumns || pTileRow < 0 || pTileRow >= this.mTileRows) {
			throw new IndexOutOfBoundsException("Tile " + pTileColumn + "," + pTileRow + " outside " + this.mTileColumns + "x" + this.mTileRows);
		}
		// Only the tile indices change here. AndEngine's version also rewrites the region's
		// texture coordinates so that the drawn tile changes, which this stub never does.
		this.mCurrentTileColumn = pTileColumn;
		this.mCurrentTileRow = pTileRow;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= this.getTileCount()) {
			throw new IndexOutOfBoundsException("Tile index " + pTileIndex + " outside 0.." + (this.getTileCount() - 1));
		}
		this.setCurrentTileIndex(pTileIndex % this.mTileColumns, pTileIndex / this.mTileColumns);
	}

	@Override
	public TiledTextureRegion clone() {
		final TiledTextureRegion clone = new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
		clone.setCurrentTileIndex(this.mCurrentTileColumn, this.mCurrentTileRow);
		return clone;
	}
}
