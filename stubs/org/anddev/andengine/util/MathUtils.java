// Plain stand-in for AndEngine's MathUtils: only what the game uses.
package org.anddev.andengine.util;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** A float in [pMin, pMax). */
	public static float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}
}
