// Plain stand-in for AndEngine's DynamicCapacityLayer: updates its entities each tick, no GL.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public class DynamicCapacityLayer extends Entity implements ILayer {
	private final ArrayList<IEntity> mEntities;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public DynamicCapacityLayer() {
		this(10);
	}

	public DynamicCapacityLayer(final int pCapacity) {
		this.mEntities = new ArrayList<IEntity>(pCapacity);
	}

	@Override
	public void addEntity(final IEntity pEntity) {
		this.mEntities.add(pEntity);
	}

	@Override
	public boolean removeEntity(final IEntity pEntity) {
		return this.mEntities.remove(pEntity);
	}

	@Override
	public IEntity getEntity(final int pIndex) {
		return this.mEntities.get(pIndex);
	}

	@Override
	public int getEntityCount() {
		return this.mEntities.size();
	}

	@Override
	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	@Override
	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** Entities added during the update start on the next tick; removed ones stop at once. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final IEntity entity : this.mEntities.toArray(new IEntity[0])) {
			if(this.mEntities.contains(entity)) {
				entity.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		for(final IEntity entity : this.mEntities.toArray(new IEntity[0])) {
			entity.onDraw(pGL, pCamera);
		}
	}
}
