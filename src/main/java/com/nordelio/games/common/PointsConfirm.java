package com.nordelio.games.common;

/**
 * Asked before a game mode starts. true lets the game start; up tells whether points are being
 * added (true) or spent (false).
 */
public interface PointsConfirm {

	public boolean confirm(boolean up);

}
