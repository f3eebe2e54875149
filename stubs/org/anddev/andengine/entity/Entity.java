// Plain stand-in for AndEngine's Entity: visibility state, update hook, no GL.
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public abstract class Entity implements IEntity {
	private boolean mVisible = true;

	public Entity() {
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Never called by the engine here: nothing is drawn. */
	@Override
	public final void onDraw(final GL10 pGL, final Camera pCamera) {
		if(this.mVisible) {
			this.onManagedDraw(pGL, pCamera);
		}
	}

	@Override
	public void reset() {
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
	}
}
