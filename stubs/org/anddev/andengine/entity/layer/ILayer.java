// Plain stand-in for AndEngine's ILayer: an ordered list of entities plus touch areas.
package org.anddev.andengine.entity.layer;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;

public interface ILayer extends IEntity {
	void addEntity(IEntity pEntity);

	boolean removeEntity(IEntity pEntity);

	IEntity getEntity(int pIndex);

	int getEntityCount();

	void registerTouchArea(ITouchArea pTouchArea);

	/** In registration order (back to front). */
	List<ITouchArea> getTouchAreas();
}
