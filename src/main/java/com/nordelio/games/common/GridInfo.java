package com.nordelio.games.common;

/**
 * One grid cell's caption.
 */
public class GridInfo {

	private String mName;

	public String getName() {
		return mName;
	}
}
