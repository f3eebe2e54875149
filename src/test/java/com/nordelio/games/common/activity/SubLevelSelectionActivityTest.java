/*
 * Checks the sub-level selection screen, its ten level tiles and its back controls under
 * Robolectric on a fixed 720x480 landscape mdpi configuration. passLevelOneWith120 writes the
 * preferences that the screen reads. The helpers then wait for the tiles' scene, pick tiles by
 * their index in the scene and press at a sprite's centre. The first test reaches the screen
 * through the level options, as a player would. The second and third tests run the app past its
 * splash, set Const.GAME_MODEID to 2 by hand and start the screen directly.
 */
package com.nordelio.games.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nordelio.games.AppHost;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.LevelOptionActivityTest;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class SubLevelSelectionActivityTest {

	/** What the game saves in challenge mode after level 1 is passed with 120 points. */
	private static void passLevelOneWith120() {
		// Writes straight into the preference file, so no game has to be played, and commit is
		// synchronous, so the values are stored before any screen starts.
		RuntimeEnvironment.getApplication()
				.getSharedPreferences("GreedyangelSubLevelPerferance", Context.MODE_WORLD_READABLE).edit()
				.putInt("MaxScore0_SubLevel0_Level2", 120)
				.putInt("InsideIndex1_SubLevel0_Level2", 1)
				.putBoolean("Enable1_SubLevel0_Level2", true)
				.commit();
	}

	/** Waits for the tiles' scene (three layers) to replace the loading screen. */
	private static Scene tiles(AppHost pHost) {
		SubLevelSelectionActivity screen = (SubLevelSelectionActivity) pHost.current();
		// A timeout fails the test here through assertTrue, rather than later as a wrong cast or a
		// bad index.
		assertTrue(pHost.runUntil(() -> screen.getEngine().getScene().getLayerCount() == 3, 2));
		return screen.getEngine().getScene();
	}

	/** Tile i is entity i + 1 of layer 0, after the background. */
	private static Sprite tile(Scene pScene, int pIndex) {
		// Index 0 of layer 0 is the background, so tile 0 is entity 1 and tile 9 is entity 10; the
		// back sprite that the last test presses follows at 11.
		return (Sprite) pScene.getLayer(0).getEntity(pIndex + 1);
	}

	private static void pressCentre(AppHost pHost, Sprite pSprite) {
		// Only ACTION_DOWN is sent, at the middle of the sprite's scaled bounds, so the press
		// lands inside the sprite whatever its scale.
		pHost.touch(MotionEvent.ACTION_DOWN, pSprite.getX() + pSprite.getWidthScaled() / 2, pSprite.getY() + pSprite.getHeightScaled() / 2);
	}

	@Test
	public void anOpenTileStartsItsLevelAndALockedOneNothing() throws Exception {
		passLevelOneWith120();
		AppHost host = LevelOptionActivityTest.openLevelOptions();
		LevelOptionActivityTest.swipeToSecondMode(host);
		LevelOptionActivityTest.tapCentredMode(host);
		SubLevelSelectionActivity screen = (SubLevelSelectionActivity) host.current();
		Scene scene = tiles(host);

		// Tile 2 has no Enable key and is locked, so pressing it records no new intent and leaves
		// the screen current.
		pressCentre(host, tile(scene, 2));
		assertEquals(1, host.intents.size());
		assertSame(screen, host.current());

		pressCentre(host, tile(scene, 1));
		// Index 1 is the intent that the press on the open tile 1 added.
		Intent game = host.intents.get(1);
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The extras carry level 2, sub-level 0 and inside index 1, the same numbers as the saved
		// keys.
		assertEquals(2, game.getIntExtra("LevelIndex", -1));
		assertEquals(0, game.getIntExtra("SubLevelIndex", -1));
		assertEquals(1, game.getIntExtra("InsideIndex", -1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void eachTileShowsItsLockAndBestScoreFromThePreferences() {
		passLevelOneWith120();
		AppHost.launch().run(5.2);
		Const.GAME_MODEID = 2;
		Scene scene = tiles(AppHost.start(SubLevelSelectionActivity.class, new Intent()));
		ILayer labels = scene.getLayer(1);

		// Level 1 has no Enable key and is open; level 2 was unlocked; the rest are locked.
		assertEquals(0, tile(scene, 0).getTextureRegion().getTexturePositionX());
		assertEquals(0, tile(scene, 1).getTextureRegion().getTexturePositionX());
		for (int i = 2; i < 10; i++) {
			assertNotEquals(0, tile(scene, i).getTextureRegion().getTexturePositionX());
		}
		// Open tiles carry their number above their label; locked tiles only a grey label.
		assertEquals(44 * 1, ((Sprite) labels.getEntity(0)).getTextureRegion().getTexturePositionX());
		assertEquals("Score: 120", ((Text) labels.getEntity(1)).getText());
		assertEquals(44 * 2, ((Sprite) labels.getEntity(2)).getTextureRegion().getTexturePositionX());
		assertEquals("Score: 0", ((Text) labels.getEntity(3)).getText());
		assertEquals(1f, ((Text) labels.getEntity(3)).getRed(), 0);
		// Two open tiles give two entities each (number and label) and eight locked tiles give one
		// each: 4 + 8 = 12.
		assertEquals(12, labels.getEntityCount());
		Text locked = (Text) labels.getEntity(4);
		assertEquals("Score: 0", locked.getText());
		// Locked labels are drawn with red 0.3, against 1 for the open ones.
		assertEquals(0.3f, locked.getRed(), 0);
	}

	@Test
	public void backSpriteAndBackKeyReturnToTheLevelOptions() {
		AppHost.launch().run(5.2);
		Const.GAME_MODEID = 2;
		AppHost host = AppHost.start(SubLevelSelectionActivity.class, new Intent());
		SubLevelSelectionActivity screen = (SubLevelSelectionActivity) host.current();
		Scene scene = tiles(host);
		// Entity 11 is the back sprite, after the background and the ten tiles.
		pressCentre(host, (Sprite) scene.getLayer(0).getEntity(11));
		assertTrue(screen.isFinishing());
		assertSame(LevelOptionActivity.class, host.current().getClass());

		// The Back-key half uses a fresh screen, because the first one is already finishing.
		host = AppHost.start(SubLevelSelectionActivity.class, new Intent());
		screen = (SubLevelSelectionActivity) host.current();
		tiles(host);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(screen.isFinishing());
		assertSame(LevelOptionActivity.class, host.current().getClass());
	}
}
