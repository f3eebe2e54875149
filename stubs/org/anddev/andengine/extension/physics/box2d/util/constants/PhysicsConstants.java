// Plain stand-in for AndEngine's PhysicsConstants: the pixels-per-metre ratio of the Box2D extension.
package org.anddev.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
