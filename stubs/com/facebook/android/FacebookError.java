// Plain stand-in for the Facebook Android SDK's FacebookError: an error with a message.
package com.facebook.android;

public class FacebookError extends Throwable {

	private static final long serialVersionUID = 1L;

	public FacebookError(final String pMessage) {
		super(pMessage);
	}
}
