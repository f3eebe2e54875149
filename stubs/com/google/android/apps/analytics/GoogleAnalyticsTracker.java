// Plain stand-in for Google Analytics for Android's GoogleAnalyticsTracker: logs page views, sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";

	private static GoogleAnalyticsTracker sInstance;

	private String mAccountId;

	private GoogleAnalyticsTracker() {
	}

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if(sInstance == null) {
			sInstance = new GoogleAnalyticsTracker();
		}
		return sInstance;
	}

	public void start(final String pAccountId, final Context pContext) {
		this.mAccountId = pAccountId;
		Log.d(TAG, "start " + pAccountId);
	}

	public void trackPageView(final String pPageUrl) {
		Log.d(TAG, "page view " + pPageUrl + (this.mAccountId == null ? " (not started)" : ""));
	}

	/**
	 * Nothing is queued, so nothing is sent.
	 */
	public void dispatch() {
	}

	public void stop() {
		Log.d(TAG, "stop " + this.mAccountId);
		this.mAccountId = null;
	}
}
