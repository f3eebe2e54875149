package com.nordelio.games.common.base;

import org.anddev.andengine.entity.primitive.Rectangle;

public class BaseRectangle extends Rectangle {

	public BaseRectangle(float pX, float pY, float pWidth, float pHeight,
			float sizeValue) {
		// This constructor never scales the position, only the width and height.
		super(pX, pY, (pWidth * sizeValue), (pHeight * sizeValue));
	}
	
	/**
	 * With scalePosition false, nothing is scaled. This differs from the sprite classes, which
	 * always scale the size.
	 */
	public BaseRectangle(float pX, float pY, float pWidth, float pHeight,
			float sizeValue, boolean scalePosition) {     
		super( (scalePosition?(pX * sizeValue):pX) , 
				(scalePosition?(pY * sizeValue):pY), 
				(scalePosition?(pWidth * sizeValue):pWidth),
				(scalePosition?(pHeight * sizeValue):pHeight));
	}

}
