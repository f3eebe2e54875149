// Plain stand-in for AndEngine's IResolutionPolicy: a marker, nothing is measured here.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
