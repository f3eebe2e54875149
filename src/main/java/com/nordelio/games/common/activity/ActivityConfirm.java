/*
 * A PointsConfirm whose confirm approves every request; the constructor ignores its name.
 */
package com.nordelio.games.common.activity;

import com.nordelio.games.common.PointsConfirm;

public class ActivityConfirm implements PointsConfirm {

	public ActivityConfirm(String mName) {
		
	}
	
	@Override
	public boolean confirm(boolean up) {
		return true;
	}

}
