// Plain stand-in for AndEngine's StreamUtils: only what the game uses.
package org.anddev.andengine.util;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
	private StreamUtils() {
	}

	public static void closeStream(final Closeable pCloseable) {
		if(pCloseable != null) {
			try {
				pCloseable.close();
			} catch (final IOException e) {
				Debug.e(e);
			}
		}
	}
}
