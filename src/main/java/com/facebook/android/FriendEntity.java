package com.facebook.android;

/**
 * One Facebook friend: id, name, sex and the square picture URL.
 */
public class FriendEntity {

	private String mFID;
	private String mFName;
	private String mFSex;
	private String mFIconUrl;

	public String getFID() {
		return mFID;
	}

	public void setFID(String pFID) {
		mFID = pFID;
	}

	public String getFName() {
		return mFName;
	}

	public void setFName(String pFName) {
		mFName = pFName;
	}

	public String getFSex() {
		return mFSex;
	}

	public void setFSex(String pFSex) {
		mFSex = pFSex;
	}

	public String getFIconUrl() {
		return mFIconUrl;
	}

	public void setFIconUrl(String pFIconUrl) {
		mFIconUrl = pFIconUrl;
	}
}
