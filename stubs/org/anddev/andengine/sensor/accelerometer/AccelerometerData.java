// Plain stand-in for AndEngine's AccelerometerData: one accelerometer reading (SensorEvent values 0 and 1).
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float mX;
	private final float mY;

	public AccelerometerData(final float[] pValues) {
		this.mX = pValues[0];
		this.mY = pValues[1];
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
