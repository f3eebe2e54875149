package com.nordelio.games.greedyangel.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Box bodies for the angel, at 32 pixels per metre.
 */
public class PhysicsFactory {

	/**
	 * The body is the figure in the middle of the angel's frame: a box of half the shape's scaled
	 * width and height at its centre (a 128 x 128 sprite at 150, 8 gives a 2 x 2 m box centred at
	 * 6.69, 2.25). A box the frame's size could not stand on the ground line with the pellet, hung
	 * at 88% of the frame's height, below that line.
	 */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = pShape.getSceneCenterCoordinates();
		final float width = pShape.getWidthScaled() / 2;
		final float height = pShape.getHeightScaled() / 2;
		return org.anddev.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(pPhysicsWorld,
				new Rectangle(center[0] - width / 2, center[1] - height / 2, width, height), pBodyType, pFixtureDef);
	}
}
