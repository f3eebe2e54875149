package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.nordelio.games.common.Const;

/**
 * Keeps the signed-in user's name and id, and saves them with the session's token and expiry in
 * the "facebook-info" preferences.
 */
public class SessionStore {

	private static final String KEY_NAME = "name";
	private static final String KEY_UID = "uid";

	private static String sName = "";
	private static String sUid = "";

	public static void setName(String pName) {
		sName = pName;
	}

	public static void setUid(String pUid) {
		sUid = pUid;
	}

	public static String getUid() {
		return sUid;
	}

	/**
	 * Returns whether the preferences were written.
	 */
	public static boolean save(Facebook pSession, Context pContext) {
		Editor editor = pContext.getSharedPreferences(Const.FACEBOOK_INFO, Context.MODE_PRIVATE).edit();
		editor.putString(Const.FACEBOOK_TOKEN, pSession.getAccessToken());
		editor.putLong(Const.FACEBOOK_EXPIRES, pSession.getAccessExpires());
		editor.putString(KEY_NAME, sName);
		editor.putString(KEY_UID, sUid);
		return editor.commit();
	}
}
