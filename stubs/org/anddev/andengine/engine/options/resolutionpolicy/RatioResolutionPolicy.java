// Plain stand-in for AndEngine's RatioResolutionPolicy: nothing is measured, the view fills its parent.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
