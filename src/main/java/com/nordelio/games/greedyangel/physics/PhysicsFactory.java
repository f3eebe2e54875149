package com.nordelio.games.greedyangel.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Box bodies for the angel, at 32 pixels per metre.
 */
public class PhysicsFactory {

	private static final float PIXEL_TO_METER_RATIO = 32.0f;

	/**
	 * The body sits at the shape's centre and has its scaled size. For example, a 64 x 32 sprite
	 * at 150, 8 gives a 2 x 1 m box centred at 5.69, 0.75.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] sceneCenterCoordinates = pShape.getSceneCenterCoordinates();

		final BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = pBodyType;
		boxBodyDef.position.x = sceneCenterCoordinates[0] / PIXEL_TO_METER_RATIO;
		boxBodyDef.position.y = sceneCenterCoordinates[1] / PIXEL_TO_METER_RATIO;

		final Body boxBody = pPhysicsWorld.createBody(boxBodyDef);

		final PolygonShape boxPoly = new PolygonShape();
		final float halfWidth = pShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO;
		final float halfHeight = pShape.getHeightScaled() * 0.5f / PIXEL_TO_METER_RATIO;
		boxPoly.setAsBox(halfWidth, halfHeight);
		pFixtureDef.shape = boxPoly;

		boxBody.createFixture(pFixtureDef);

		// The fixture keeps its own copy of the polygon.
		boxPoly.dispose();

		return boxBody;
	}
}
