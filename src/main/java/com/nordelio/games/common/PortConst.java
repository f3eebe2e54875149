/*
 * Compile-time settings for this build: flags switch analytics, ads, the Facebook and Twitter
 * options, sound, the level picker and the lite build on or off, next to analytics and
 * partner-logo values and a store link.
 */
package com.nordelio.games.common;

import android.content.Context;

public class PortConst {

	public static final String GoogleAnalytics = "UA-00000000-0";
	public static final boolean enableYouMiAds = false ;
	public static final boolean enableGoogleAnalytics = true ;
	public static final boolean enableAds = true ;
	public static final boolean enableFaceBook = false ;
	public static final boolean enableTwitter = false ;
	public static final boolean enableSound = false;
	public static final boolean enableLevelOption = true;
	public static final boolean enableLiteVersion = true ;

	public static final String sdk_id="YOUR_SDK_ID";
	public static final String app_password="YOUR_APP_PASSWORD";
	
	public static long PARTERNERLOGO_TIME = 6000L ;
	
	/**
	 * Holds no entries.
	 */
	public static String[] PARTERNERLOGO_PATH = {
	};
	
	public static final String URL_MARKET_SAVESEASTAR = "https://market.android.com/details?id=greedyangel.am.nordelio.com";
	
	/**
	 * Takes a Context but has an empty body, so calling it has no effect.
	 */
	public static void initializeAdManager(Context mContext){}
}
