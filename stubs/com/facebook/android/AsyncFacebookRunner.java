// Plain stand-in for the Facebook Android SDK's AsyncFacebookRunner: it sends nothing; every request fails with a FacebookError.
package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		public void onComplete(String response, Object state);

		public void onIOException(IOException e, Object state);

		public void onFileNotFoundException(FileNotFoundException e, Object state);

		public void onMalformedURLException(MalformedURLException e, Object state);

		public void onFacebookError(FacebookError e, Object state);
	}

	public void request(final String pGraphPath, final RequestListener pListener) {
		this.request(pGraphPath, new Bundle(), "GET", pListener, null);
	}

	/**
	 * The listener gets onFacebookError at once, on the calling thread.
	 */
	public void request(final String pGraphPath, final Bundle pParameters, final String pHttpMethod, final RequestListener pListener, final Object pState) {
		pListener.onFacebookError(new FacebookError("Not signed in to Facebook"), pState);
	}
}
