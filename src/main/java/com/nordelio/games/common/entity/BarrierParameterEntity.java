/*
 * Turns rows of float settings into barrier parameters. Visibility and type are truncated to int,
 * and positions given as percentages of the camera size become camera coordinates. A zero or
 * negative position is replaced by a random preset from Const.POSTION_RODOM_BATTER.
 * getBarrierByConst applies this to a whole two-dimensional table.
 */
package com.nordelio.games.common.entity;

import com.nordelio.games.common.Const;

import java.util.Random;

public class BarrierParameterEntity {

	private int mBarrierVisable;
	private int mBarrierType;
	private float mBarrierSize;
	private float mBarrierPX;
	private float mBarrierPY;
	private boolean mBarrierEnable = false;

	public BarrierParameterEntity(float pBarrierVisable, float pBarrierType,
			float pBarrierSize, float pBarrierPX, float pBarrierPY,
			float pBarrierEnable) {

		mBarrierVisable = (int) pBarrierVisable;
		mBarrierType = (int) pBarrierType;
		mBarrierSize = pBarrierSize;
		// Non-positive positions are replaced by a random preset position
		mBarrierPX = pBarrierPX <= 0 ? getRodomX()
				: (Const.CAMERA_WIDTH * pBarrierPX / 100);
		// If CAMERA_HEIGHT were 480, a value of 50 would give 240; X and Y are drawn separately,
		// so random coordinates can come from different preset rows.
		mBarrierPY = pBarrierPY <= 0 ? getRodomY()
				: (Const.CAMERA_HEIGHT * pBarrierPY / 100);
		// Any nonzero value, including a negative one, enables the barrier.
		mBarrierEnable = (pBarrierEnable == 0) ? false : true;
	}

	/**
	 * The grid size comes from row 0, so every row must hold at least that many cells, and each
	 * cell needs six values: visibility, type, size, x, y and enable. An empty table throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static BarrierParameterEntity[][] getBarrierByConst(
			float aBarrierValue[][][]) {
		BarrierParameterEntity[][] mBarrierEntity = new BarrierParameterEntity[aBarrierValue.length][aBarrierValue[0].length];
		for (int i = 0, length = aBarrierValue.length; i < length; i++) {
			for (int m = 0, mLength = aBarrierValue[0].length; m < mLength; m++) {
				mBarrierEntity[i][m] = new BarrierParameterEntity(
						aBarrierValue[i][m][0], aBarrierValue[i][m][1],
						aBarrierValue[i][m][2], aBarrierValue[i][m][3],
						aBarrierValue[i][m][4], aBarrierValue[i][m][5]);
			}
		}

		return mBarrierEntity;
	}

	/**
	 * POSTION_RODOM_BATTER must not be empty, because Random.nextInt(0) throws
	 * IllegalArgumentException; column 0 is read as a percentage of the camera width.
	 */
	private float getRodomX() {
		int length = Const.POSTION_RODOM_BATTER.length;
		Random rnd = new Random();
		int i = rnd.nextInt(length);
		return Const.CAMERA_WIDTH * Const.POSTION_RODOM_BATTER[i][0] / 100f;
	}

	private float getRodomY() {
		int length = Const.POSTION_RODOM_BATTER.length;
		Random rnd = new Random();
		int i = rnd.nextInt(length);
		return Const.CAMERA_HEIGHT * Const.POSTION_RODOM_BATTER[i][1] / 100f;
	}

	public float getMBarrierPX() {
		return mBarrierPX;
	}

	public float getMBarrierPY() {
		return mBarrierPY;
	}

	public float getMBarrierSize() {
		return mBarrierSize;
	}

	public int getMBarrierType() {
		return mBarrierType;
	}

	public int getMBarrierVisable() {
		return mBarrierVisable;
	}

	public boolean isMBarrierEnable() {
		return mBarrierEnable;
	}

	public void setMBarrierEnable(boolean pBarrierEnable) {
		mBarrierEnable = pBarrierEnable;
	}

	public void setMBarrierPX(float pBarrierPX) {
		mBarrierPX = pBarrierPX;
	}

	public void setMBarrierPY(float pBarrierPY) {
		mBarrierPY = pBarrierPY;
	}

	public void setMBarrierSize(float pBarrierSize) {
		mBarrierSize = pBarrierSize;
	}

	public void setMBarrierType(int pBarrierType) {
		mBarrierType = pBarrierType;
	}

	public void setMBarrierVisable(int pBarrierVisable) {
		mBarrierVisable = pBarrierVisable;
	}

}
