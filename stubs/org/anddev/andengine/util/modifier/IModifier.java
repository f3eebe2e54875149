// Plain stand-in for AndEngine's IModifier: a timed change applied to an item tick by tick.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();

	boolean isFinished();

	void reset();

	/** Advances by up to pSecondsElapsed and returns the seconds actually used (less once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);
}
