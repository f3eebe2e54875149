// Plain stand-in for AndEngine's IEntity: updated every tick, drawn never (no GL).
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	boolean isVisible();

	void setVisible(boolean pVisible);

	void onDraw(GL10 pGL, Camera pCamera);
}
