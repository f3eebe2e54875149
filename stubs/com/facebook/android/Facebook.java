// Plain stand-in for the Facebook Android SDK's Facebook: it never signs in; authorize reports an error.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

public class Facebook {

	public interface DialogListener {
		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}

	public boolean isSessionValid() {
		return false;
	}

	/**
	 * Shows no dialog: the listener gets onError at once.
	 */
	public void authorize(final Activity pActivity, final DialogListener pListener) {
		pListener.onError(new DialogError("Facebook sign-in is not available in this build"));
	}

	public String getAccessToken() {
		return null;
	}

	public long getAccessExpires() {
		return 0;
	}
}
