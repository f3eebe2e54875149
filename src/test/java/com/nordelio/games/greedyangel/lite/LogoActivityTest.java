/*
 * Checks the lite edition's splash screen: it is current at launch and exactly LogoActivity after
 * 4.8 seconds.
 */
package com.nordelio.games.greedyangel.lite;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordelio.games.AppHost;
import com.nordelio.games.common.activity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class LogoActivityTest {

	@Test
	public void splashOpensTheMainMenuAfterItsFiveSeconds() {
		AppHost host = AppHost.launch();
		assertTrue(host.current() instanceof LogoActivity);
		host.run(4.8);
		assertSame(LogoActivity.class, host.current().getClass());
		// The extra 0.4 seconds brings the total to 5.2, past the five-second mark, where the main
		// menu must be current.
		host.run(0.4);
		assertTrue(host.current() instanceof MainMenuActivity);
	}
}
