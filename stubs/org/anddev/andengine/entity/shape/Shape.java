// Plain stand-in for AndEngine's Shape: moves by velocity and runs its modifiers each tick, no GL.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	protected float mX;
	protected float mY;

	private float mVelocityX;
	private float mVelocityY;
	private boolean mUpdatePhysics = true;

	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;

	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setPosition(final IShape pOtherShape) {
		this.setPosition(pOtherShape.getX(), pOtherShape.getY());
	}

	@Override
	public float getWidthScaled() {
		return this.getWidth() * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.getHeight() * this.mScaleY;
	}

	@Override
	public float getVelocityX() {
		return this.mVelocityX;
	}

	@Override
	public float getVelocityY() {
		return this.mVelocityY;
	}

	@Override
	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	@Override
	public void setVelocityY(final float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void setUpdatePhysics(final boolean pUpdatePhysics) {
		this.mUpdatePhysics = pUpdatePhysics;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public float getRed() {
		return this.mRed;
	}

	@Override
	public float getGreen() {
		return this.mGreen;
	}

	@Override
	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	/** GL blending only: nothing is drawn here. */
	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	@Override
	public boolean removeShapeModifier(final IShapeModifier pShapeModifier) {
		return this.mShapeModifiers.remove(pShapeModifier);
	}

	@Override
	public void clearShapeModifiers() {
		this.mShapeModifiers.clear();
	}

	/** Axis-aligned bounds, scaled about the shape's centre; rotation is ignored. */
	private static float[] getBounds(final IShape pShape) {
		final float left = pShape.getX() + (pShape.getWidth() - pShape.getWidthScaled()) * 0.5f;
		final float top = pShape.getY() + (pShape.getHeight() - pShape.getHeightScaled()) * 0.5f;
		return new float[] { left, top, left + pShape.getWidthScaled(), top + pShape.getHeightScaled() };
	}

	/**
	 * AndEngine tests the shapes' transformed corners, so rotation counts there, and for a rotated
	 * shape its answer can differ from this box test.
	 */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = Shape.getBounds(this);
		final float[] b = Shape.getBounds(pOtherShape);
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = Shape.getBounds(this);
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	/**
	 * Only the position is subtracted, so scale and rotation are ignored here, unlike AndEngine,
	 * which undoes the shape's whole transform before handing local coordinates to onAreaTouched.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getX(), pY - this.getY() };
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return new float[] { this.getX() + this.getWidth() * 0.5f, this.getY() + this.getHeight() * 0.5f };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Never called here: nothing is drawn. */
	protected void onInitDraw(final GL10 pGL) {
	}

	/** Physics (unless switched off), then the modifiers; finished modifiers are removed. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mUpdatePhysics) {
			if(this.mVelocityX != 0 || this.mVelocityY != 0) {
				this.setPosition(this.mX + this.mVelocityX * pSecondsElapsed, this.mY + this.mVelocityY * pSecondsElapsed);
			}
		}
		if(!this.mShapeModifiers.isEmpty()) {
			for(final IShapeModifier shapeModifier : this.mShapeModifiers.toArray(new IShapeModifier[0])) {
				if(this.mShapeModifiers.contains(shapeModifier)) {
					shapeModifier.onUpdate(pSecondsElapsed, this);
					if(shapeModifier.isFinished()) {
						this.mShapeModifiers.remove(shapeModifier);
					}
				}
			}
		}
	}
}
