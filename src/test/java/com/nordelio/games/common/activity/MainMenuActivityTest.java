/*
 * Robolectric tests that drive the main menu through AppHost: they launch the app, advance
 * simulated time, send taps, touches and keys, then read the AndEngine scene graph and private
 * fields to check what happened. Each test sets the shared host and scene fields, either itself or
 * through openMenu, and item and tap read through both, so scene must be the live menu scene
 * before they are used. The music choice is checked in two places: Const.isMusicInt in memory (1
 * means off) and the PerferanceMusicOn entry in the greedyangel-settings preferences, written on
 * pause and on leaving the menu.
 */
package com.nordelio.games.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nordelio.games.AppHost;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.ParallaxLayer;
import com.nordelio.games.greedyangel.lite.LogoActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.lang.reflect.Field;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The qualifiers fix a landscape mdpi screen of 720 by 480 dp, so the pixel coordinates of the
 * taps below land in a predictable place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
@SuppressWarnings("unchecked")
public class MainMenuActivityTest {

	/** Menu scene layer 1 holds: bubbles, bubbles, music, about, arrow, title, start. */
	private static final int MUSIC = 2, ABOUT = 3, ARROW = 4, START = 6;

	/**
	 * Replaced when a test starts a second menu, so later taps go to the activity in front.
	 */
	private AppHost host;
	/**
	 * Must be refreshed whenever a new menu activity takes over, otherwise item would read the
	 * previous menu's sprites.
	 */
	private Scene scene;

	@Test
	public void mainMenuShowsSlidesItsItemsTogglesMusicAndOpensTheLevelOptions() {
		host = AppHost.launch();
		assertTrue(host.runUntil(() -> host.current() instanceof MainMenuActivity, 6));
		MainMenuActivity menu = (MainMenuActivity) host.current();
		Scene loading = menu.getEngine().getScene();
		// The loading screen is a one-layer scene; 0.1 s later the engine runs a different scene
		// object, the real menu.
		assertEquals(1, loading.getLayerCount());
		host.run(0.1);
		scene = menu.getEngine().getScene();
		assertNotSame(loading, scene);
		// A cloud of the row recycled every frame (row 0, added after row 1) drifts left, then
		// comes back at the right edge.
		IShape cloud = (IShape) scene.getLayer(0).getEntity(3);
		float cloudX = cloud.getX();
		host.run(0.5);
		assertTrue(cloud.getX() < cloudX);
		// Within 40 s the cloud has passed the left side and been moved back to within 5 px of the
		// right edge.
		assertTrue(host.runUntil(() -> cloud.getX() > Const.CAMERA_WIDTH - 5, 40));
		// Bubbles rise from the bottom edge.
		List<IShape> bubbles = (List<IShape>) field(scene.getLayer(1).getEntity(0), "mParticles");
		// The particle list is read by reflection from the particle system at layer 1, entity 0;
		// success means at least one bubble has risen more than 20 px above the bottom edge.
		assertTrue(host.runUntil(() -> bubbles.stream().anyMatch(b -> b.getY() < Const.CAMERA_HEIGHT - 20), 10));
		// Each sways from side to side, its sideways speed kept within 10 px/s.
		assertFalse(host.runUntil(() -> bubbles.stream().anyMatch(b -> Math.abs(b.getVelocityX()) > 10), 17));

		AnimatedSprite arrow = (AnimatedSprite) item(ARROW);
		AnimatedSprite music = (AnimatedSprite) item(MUSIC);
		IShape about = item(ABOUT);
		float arrowX = arrow.getX();
		float aboutX = about.getX();
		// Before any slide the about item sits just past the right edge, at exactly CAMERA_WIDTH.
		assertEquals(Const.CAMERA_WIDTH, aboutX, 0);
		tap(arrow);
		// At 0.58 s the slide is still under way (music not yet at its 10 px margin, arrow still
		// on tile 0); by 0.64 s it has ended, so a slide takes between those two times.
		host.run(0.58);
		assertTrue(about.getX() < aboutX && music.getX() + music.getWidth() > Const.CAMERA_WIDTH - 10);
		assertEquals(0, arrow.getCurrentTileIndex());
		host.run(0.06);
		assertEquals(Const.CAMERA_WIDTH - 10, music.getX() + music.getWidth(), 0);
		assertEquals(music.getX() - 10, about.getX() + about.getWidth(), 0);
		// The arrow and the about item moved by the same distance, so they slide as one group.
		assertEquals(aboutX - about.getX(), arrowX - arrow.getX(), 0);
		assertEquals(1, arrow.getCurrentTileIndex());

		// Music plays on a first start; the music button switches it off.
		Music bgMusic = (Music) field(menu, "mBGMusic");
		assertTrue(bgMusic.isPlaying());
		tap(music);
		assertFalse(bgMusic.isPlaying());
		assertEquals(1, music.getCurrentTileIndex());
		assertEquals(1, Const.isMusicInt);

		// A second tap on the arrow slides the items out and restarts its pulse.
		tap(arrow);
		// The way back takes the same 0.64 s and ends on exactly the starting positions.
		host.run(0.64);
		assertEquals(arrowX, arrow.getX(), 0);
		assertEquals(aboutX, about.getX(), 0);
		assertEquals(0, arrow.getCurrentTileIndex());
		host.run(0.4);
		// A scale above 1 another 0.4 s later shows that the arrow's pulse is running again.
		assertTrue(arrow.getScaleX() > 1);

		// A press on start opens the level options, finishes the menu and saves the music choice.
		IShape start = item(START);
		// Only ACTION_DOWN is sent, so this also proves that the start button reacts to the press
		// rather than the release.
		host.touch(MotionEvent.ACTION_DOWN, start.getX() + start.getWidth() / 2, start.getY() + start.getHeight() / 2);
		assertTrue(menu.isFinishing());
		assertTrue(host.current() instanceof LevelOptionActivity);
		assertEquals(1, savedMusicSetting());
	}

	@Test
	public void musicChoiceIsSavedOnPauseAndReadBackByANewMenu() {
		MainMenuActivity menu = openMenu();
		tap(item(ARROW));
		host.run(0.7);
		tap(item(MUSIC));
		// Only the pause callback is invoked, so the saved value of 1 can only have come from the
		// menu's own onPause.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(menu);
		assertEquals(1, savedMusicSetting());

		// A stale value in memory: the new menu must take the saved one.
		Const.isMusicInt = 0;
		// A fresh menu activity started directly, without the splash, which is why 0.1 s is enough
		// for its scene.
		host = AppHost.start(MainMenuActivity.class, new Intent());
		host.run(0.1);
		MainMenuActivity next = (MainMenuActivity) host.current();
		scene = next.getEngine().getScene();
		AnimatedSprite music = (AnimatedSprite) item(MUSIC);
		Music bgMusic = (Music) field(next, "mBGMusic");
		// The value 1 read back here can only have come from preferences, since memory held 0.
		assertEquals(1, Const.isMusicInt);
		assertEquals(1, music.getCurrentTileIndex());
		assertFalse(bgMusic.isPlaying());
		tap(item(ARROW));
		host.run(0.7);
		tap(music);
		assertTrue(bgMusic.isPlaying());
		assertEquals(0, music.getCurrentTileIndex());
		assertEquals(0, Const.isMusicInt);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(next);
		assertEquals(0, savedMusicSetting());
	}

	@Test
	public void backAsksBeforeLeavingTheGame() {
		MainMenuActivity menu = openMenu();
		host.key(KeyEvent.KEYCODE_BACK);
		// The back key opens a native AlertDialog, not an engine scene; the shadow returns the
		// dialog shown most recently.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.exit_game_dialog_title), shadowOf(dialog).getTitle());
		assertEquals(menu.getString(R.string.exit_game_dialog_content), shadowOf(dialog).getMessage());
		assertEquals(menu.getString(R.string.exit_game_dialog_yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(menu.getString(R.string.exit_game_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the dismissal and the button's click handler before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		// Answering No leaves the same scene in place and the engine still running.
		assertSame(scene, menu.getEngine().getScene());
		assertTrue(menu.getEngine().isRunning());

		host.key(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
		// Answering Yes finishes the splash activity as well, reached through its static singlon
		// field.
		assertTrue(LogoActivity.singlon.isFinishing());
	}

	@Test
	public void arrowSlidesOnlyFromItsExactEndPositions() {
		openMenu();
		AnimatedSprite arrow = (AnimatedSprite) item(ARROW);
		float closedX = arrow.getX();
		// A tap while the items slide in or out changes nothing.
		tap(arrow);
		host.run(0.3);
		tap(arrow);
		host.run(0.4);
		float openX = arrow.getX();
		assertTrue(openX < closedX);
		assertEquals(1, arrow.getCurrentTileIndex());
		tap(arrow);
		host.run(0.3);
		tap(arrow);
		host.run(0.4);
		assertEquals(closedX, arrow.getX(), 0);
		assertEquals(0, arrow.getCurrentTileIndex());
		// Each slide ends exactly where the next one is allowed to start.
		tap(arrow);
		host.run(0.7);
		assertEquals(openX, arrow.getX(), 0);
		assertEquals(1, arrow.getCurrentTileIndex());
	}

	@Test
	public void aboutPanelOpensScrollsByItselfAndByDragAndCloses() {
		openMenu();
		tap(item(ARROW));
		host.run(0.7);
		tap(item(ABOUT));
		Scene panel = scene.getChildScene();
		assertNotNull(panel);
		// The panel's layers are 1 for the frame, 2 for the back button and 3 for a ParallaxLayer
		// holding the title and then the text.
		IShape frame = (IShape) panel.getLayer(1).getEntity(0);
		IShape back = (IShape) panel.getLayer(2).getEntity(0);
		ParallaxLayer texts = (ParallaxLayer) panel.getLayer(3);
		IShape title = (IShape) texts.getEntity(0);
		IShape text = (IShape) texts.getEntity(1);
		host.run(0.2);
		// At 0.2 s the frame is halfway through its slide from -CAMERA_WIDTH/2 toward 0.
		assertTrue(frame.getX() < 0 && frame.getX() > -Const.CAMERA_WIDTH / 2);
		float textX = text.getX();
		host.run(0.3);
		assertEquals(0, frame.getX(), 0);
		// Once settled, the back button is centred on the screen and the title is centred in the
		// left half.
		assertEquals(Const.CAMERA_WIDTH / 2, back.getX() + back.getWidth() / 2, 0);
		assertEquals(Const.CAMERA_WIDTH / 4, title.getX() + title.getWidth() / 2, 0);
		assertTrue(text.getX() > textX && text.getX() >= 0 && text.getX() + text.getWidth() <= Const.CAMERA_WIDTH / 2);

		// The text scrolls up by itself, 0.5 a frame.
		float value = texts.getParallaxValue();
		host.run(0.2);
		// A drop of 5 in 0.2 s at 0.5 a frame means AppHost runs ten frames in that time.
		assertEquals(value - 5, texts.getParallaxValue(), 1e-3);
		// Dragging the frame sets the offset; holding it stops the auto-scroll until release.
		host.touch(MotionEvent.ACTION_DOWN, 100, 200);
		host.touch(MotionEvent.ACTION_MOVE, 100, 230);
		// The offset becomes the signed drag distance from the press, 230 - 200 = 30, and not the
		// old value plus 30.
		assertEquals(30, texts.getParallaxValue(), 0);
		host.run(0.2);
		assertEquals(30, texts.getParallaxValue(), 0);
		host.touch(MotionEvent.ACTION_UP, 100, 230);
		host.run(0.2);
		// After release the auto-scroll resumes from 30: ten frames at 0.5 each gives 25.
		assertEquals(25, texts.getParallaxValue(), 1e-3);
		assertSame(panel, scene.getChildScene());

		// The back button slides the panel out, then removes it.
		tap(back);
		host.run(0.2);
		// 0.2 s into the slide-out the panel is still attached; it is removed only once the slide
		// has ended.
		assertSame(panel, scene.getChildScene());
		host.run(0.3);
		assertNull(scene.getChildScene());
		assertEquals(-Const.CAMERA_WIDTH / 2, frame.getX(), 0);
		assertTrue(back.getX() + back.getWidth() <= 0);
		// So does a tap on the right half.
		tap(item(ABOUT));
		host.run(0.5);
		assertSame(panel, scene.getChildScene());
		// Three quarters of the way across lies in the right half, outside the half-width frame.
		host.tap(Const.CAMERA_WIDTH * 3 / 4, Const.CAMERA_HEIGHT / 4);
		host.run(0.5);
		assertNull(scene.getChildScene());
	}

	@Test
	public void dragOnTheAboutFrameCountsOnlyPastTenPixelsFromWhereItBegan() {
		openMenu();
		tap(item(ARROW));
		host.run(0.7);
		tap(item(ABOUT));
		host.run(0.5);
		ParallaxLayer texts = (ParallaxLayer) scene.getChildScene().getLayer(3);
		host.touch(MotionEvent.ACTION_DOWN, 100, 200);
		float held = texts.getParallaxValue();
		// Exactly 10 scaled px is not more than 10.
		host.touch(MotionEvent.ACTION_MOVE, 100, 210);
		// 210 is exactly 10 px from the press at 200, and the threshold needs more than 10, so
		// nothing changes.
		assertEquals(held, texts.getParallaxValue(), 0);
		// 15 from the last move but 5 from the press: still nothing.
		host.touch(MotionEvent.ACTION_MOVE, 100, 195);
		host.touch(MotionEvent.ACTION_MOVE, 100, 189);
		// 189 is 11 px above the press, so the offset becomes 189 - 200 = -11; the move to 195
		// counted only 5 from the press and was ignored.
		assertEquals(-11, texts.getParallaxValue(), 0);
		host.touch(MotionEvent.ACTION_UP, 100, 189);
	}

	/** Launches the app and runs past the splash until the menu has replaced its loading screen. */
	private MainMenuActivity openMenu() {
		host = AppHost.launch();
		// 5.5 s of simulated time covers the splash and the menu's loading screen.
		host.run(5.5);
		MainMenuActivity menu = (MainMenuActivity) host.current();
		scene = menu.getEngine().getScene();
		return menu;
	}

	/**
	 * Indexes are the layer 1 positions listed on the constants above.
	 */
	private IShape item(int pIndex) {
		return (IShape) scene.getLayer(1).getEntity(pIndex);
	}

	/**
	 * Taps the unscaled centre, which is correct only for shapes that are not scaled at that
	 * moment.
	 */
	private void tap(IShape pShape) {
		host.tap(pShape.getX() + pShape.getWidth() / 2, pShape.getY() + pShape.getHeight() / 2);
	}

	private static Object field(Object pOwner, String pName) {
		try {
			// getDeclaredField searches only the runtime class, so a field declared in a
			// superclass ends in an AssertionError.
			Field field = pOwner.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return field.get(pOwner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static int savedMusicSetting() {
		// The default of -1 tells "nothing saved" apart from a saved 0.
		return RuntimeEnvironment.getApplication().getSharedPreferences("greedyangel-settings", Context.MODE_PRIVATE)
				.getInt("PerferanceMusicOn", -1);
	}
}
