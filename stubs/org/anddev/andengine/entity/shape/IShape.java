// Plain stand-in for AndEngine's IShape: position, size, motion, look and modifiers as state, no GL.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public interface IShape extends IEntity, ITouchArea {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();

	float getVelocityX();

	float getVelocityY();

	void setVelocity(float pVelocityX, float pVelocityY);

	void setVelocityX(float pVelocityX);

	void setVelocityY(float pVelocityY);

	float getRotation();

	void setRotation(float pRotation);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	float getRed();

	float getGreen();

	float getBlue();

	float getAlpha();

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);

	void setUpdatePhysics(boolean pUpdatePhysics);

	void addShapeModifier(IShapeModifier pShapeModifier);

	boolean removeShapeModifier(IShapeModifier pShapeModifier);

	void clearShapeModifiers();

	boolean collidesWith(IShape pOtherShape);

	float[] getSceneCenterCoordinates();
}
