package com.nordelio.games.greedyangel.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Box bodies for the angel, at 32 pixels per metre.
 */
public class PhysicsFactory {

	/**
	 * The body sits at the shape's centre and has its scaled size. For example, a 64 x 32 sprite
	 * at 150, 8 gives a 2 x 1 m box centred at 5.69, 0.75.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return org.anddev.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef);
	}
}
