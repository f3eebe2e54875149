/*
 * Checks the partner-logo screen under Robolectric on a fixed 720x480 landscape mdpi
 * configuration. The first test lists two logo assets in PortConst.PARTERNERLOGO_PATH and launches
 * the app. It then follows the logo texture's source count and the current activity through runs
 * of simulated time, until the main menu shows its two-layer scene. The second test lists one logo
 * and checks that the menu is started exactly once. The logo list is a static that the tests
 * share, so clearLogos resets it after each one.
 */
package com.nordelio.games.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.nordelio.games.AppHost;
import com.nordelio.games.common.PortConst;

import java.time.Duration;

import org.anddev.andengine.opengl.texture.Texture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class PartnerLogoActivityTest {

	@After
	public void clearLogos() {
		// Empties the static list so that a later test does not see this test's logos.
		PortConst.PARTERNERLOGO_PATH = new String[0];
	}

	@Test
	public void showsEachLogoForItsShareThenTheMenuWithItsArt() {
		PortConst.PARTERNERLOGO_PATH = new String[] { "levelselect/point_enable.png",
				"number/number01.png" };
		AppHost host = AppHost.launch();
		// 5.2 seconds lies past the five-second splash that LogoActivityTest checks, so the cast
		// below finds the partner screen while it shows its first logo.
		host.run(5.2);
		PartnerLogoActivity partner = (PartnerLogoActivity) host.current();
		Texture logos = ReflectionHelpers.getField(partner, "mLogoTexture");
		assertEquals(1, logos.getTextureSourceCount());

		// After Back and three more seconds, the second logo has been loaded and the partner
		// screen is still current, so Back does not close it.
		host.key(KeyEvent.KEYCODE_BACK);
		host.run(3.0);
		assertEquals(2, logos.getTextureSourceCount());
		assertTrue(host.current() instanceof PartnerLogoActivity);

		host.run(3.0);
		assertTrue(host.current() instanceof MainMenuActivity);
		assertTrue(partner.isFinishing());
		// A further tenth of a second passes before the menu's layers are counted.
		host.run(0.1);
		// The menu scene (two layers) has replaced the one-layer loading screen.
		assertEquals(2, ((MainMenuActivity) host.current()).getEngine().getScene().getLayerCount());
	}

	@Test
	public void theLastLogoOpensTheMenuOnceThoughTheScreenRunsOnUntilItPauses() {
		PortConst.PARTERNERLOGO_PATH = new String[] { "levelselect/point_enable.png" };
		AppHost.start(PartnerLogoActivity.class, new Intent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Each getNextStartedActivity call takes the next recorded start off the queue, so the
		// null that follows means the menu was started only once.
		assertEquals(MainMenuActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertNull(app.getNextStartedActivity());
	}
}
