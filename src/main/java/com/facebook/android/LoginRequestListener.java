package com.facebook.android;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.Facebook.DialogListener;

/**
 * Sign-in listener that logs a failure and, when asked to, shows it in a toast. The error message
 * given to the constructor is shown instead of the error's own when it is not null.
 */
public abstract class LoginRequestListener implements DialogListener {

	private static final String TAG = "LoginRequestListener";

	private Activity mActivity;
	private boolean mShowError;
	private String mErrorMsg;

	public LoginRequestListener(Activity pActivity, boolean pShowError, String pErrorMsg) {
		mActivity = pActivity;
		mShowError = pShowError;
		mErrorMsg = pErrorMsg;
	}

	@Override
	public void onFacebookError(FacebookError e) {
		showError(e);
	}

	@Override
	public void onError(DialogError e) {
		showError(e);
	}

	private void showError(final Throwable e) {
		Log.e(TAG, "Sign-in failed: " + e.getMessage());
		if (mShowError) {
			final String message = mErrorMsg != null ? mErrorMsg : e.getMessage();
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
