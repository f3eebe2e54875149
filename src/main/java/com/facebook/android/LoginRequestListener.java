package com.facebook.android;

import android.app.Activity;

import com.facebook.android.Facebook.DialogListener;

/**
 * Sign-in listener that logs a failure and, when asked to, shows it in a toast. The error message
 * given to the constructor is shown instead of the error's own when it is not null.
 */
public abstract class LoginRequestListener implements DialogListener {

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
		AsyncRequestListener.showError(mActivity, mShowError, mErrorMsg, "Sign-in failed: ", e);
	}
}
