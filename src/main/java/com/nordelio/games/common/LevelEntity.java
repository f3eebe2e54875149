package com.nordelio.games.common;

/**
 * One inner level of a sub-level as read from the preferences: the game mode, the stored inside
 * index, the slot it sits in, its best score and whether it is unlocked.
 */
public class LevelEntity {

	private int mLevelIndex;
	private int mIndex;
	private int mSubLevelIndex;
	private int mLevelScoreMax;
	private boolean mIsEnable;

	public LevelEntity(int pLevelIndex, int pIndex, int pSubLevelIndex,
			int pLevelScoreMax, boolean pIsEnable) {
		mLevelIndex = pLevelIndex;
		mIndex = pIndex;
		mSubLevelIndex = pSubLevelIndex;
		mLevelScoreMax = pLevelScoreMax;
		mIsEnable = pIsEnable;
	}

	/**
	 * The inside index stored when the level was unlocked, 0 when nothing was stored.
	 */
	public int getIndex() {
		return mIndex;
	}

	public int getSubLevelIndex() {
		return mSubLevelIndex;
	}

	public int getLevelScoreMax() {
		return mLevelScoreMax;
	}

	public boolean getIsEnable() {
		return mIsEnable;
	}

	/**
	 * Same value as getIsEnable.
	 */
	public boolean isEnable() {
		return mIsEnable;
	}
}
