// Plain stand-in for AndEngine's IBackground: updated with the scene, never drawn.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
	void setColor(float pRed, float pGreen, float pBlue);
}
