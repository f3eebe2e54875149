// Plain stand-in for AndEngine's IUpdateHandler: called once per engine tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
