package com.nordelio.games;

import static org.junit.Assert.assertTrue;

import com.nordelio.games.common.activity.MainMenuActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's run command: starts the game as Android would, on a landscape 720x480 screen,
 * printing each screen as it shows, until the main menu has replaced its loading screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class GameStart {

	@Test
	public void start() {
		AppHost host = AppHost.launch(System.out);
		host.runUntil(() -> host.current() instanceof MainMenuActivity, 30);
		final Scene loading = ((BaseGameActivity) host.current()).getEngine().getScene();
		host.runUntil(() -> ((BaseGameActivity) host.current()).getEngine().getScene() != loading, 30);
		assertTrue("the main menu did not replace its loading screen",
				((BaseGameActivity) host.current()).getEngine().getScene() != loading);
		System.out.println("main menu scene showing");
	}
}
