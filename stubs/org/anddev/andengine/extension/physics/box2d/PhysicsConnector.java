// Plain stand-in for AndEngine's PhysicsConnector: copies a Box2D body's position, rotation and velocity to its shape.
package org.anddev.andengine.extension.physics.box2d;

import static org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector implements IUpdateHandler {
	private final IShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;
	private final boolean mUpdateLinearVelocity;

	/** pUpdateAngularVelocity is ignored: shapes here have no angular velocity (rotation is copied instead). */
	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation, final boolean pUpdateLinearVelocity, final boolean pUpdateAngularVelocity) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mUpdateLinearVelocity = pUpdateLinearVelocity;
	}

	public IShape getShape() {
		return this.mShape;
	}

	public Body getBody() {
		return this.mBody;
	}

	/**
	 * The ratio is fixed at 32 px per metre here, while AndEngine's connector can take its own
	 * ratio; AndEngine also offsets by half the shape's base size taken once at construction,
	 * where this stub reads the current size on every update.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final IShape shape = this.mShape;
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			shape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - shape.getWidth() * 0.5f, position.y * PIXEL_TO_METER_RATIO_DEFAULT - shape.getHeight() * 0.5f);
		}
		if (this.mUpdateRotation) {
			shape.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
		}
		if (this.mUpdateLinearVelocity) {
			final Vector2 velocity = this.mBody.getLinearVelocity();
			shape.setVelocity(velocity.x * PIXEL_TO_METER_RATIO_DEFAULT, velocity.y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
	}

	@Override
	public void reset() {
	}
}
