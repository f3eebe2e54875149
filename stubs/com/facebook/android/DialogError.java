// Plain stand-in for the Facebook Android SDK's DialogError: an error with a message.
package com.facebook.android;

public class DialogError extends Throwable {

	private static final long serialVersionUID = 1L;

	public DialogError(final String pMessage) {
		super(pMessage);
	}
}
