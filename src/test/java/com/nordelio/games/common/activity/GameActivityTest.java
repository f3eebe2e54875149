package com.nordelio.games.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.nordelio.games.AppHost;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.Utils;
import com.nordelio.games.common.entity.BarrierEntity;
import com.nordelio.games.common.entity.ConchEntity;
import com.nordelio.games.common.entity.PelletEntity;
import com.nordelio.games.greedyangel.lite.R;

import java.lang.reflect.Field;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class GameActivityTest {

	/** The ground line: 17.5% of the 480 px screen. */
	private static final float GROUND_Y = 84;
	/** The help frame (512x331) is centred; its 64 px close button sits in its top-right corner. */
	private static final float HELP_CLOSE_X = 584, HELP_CLOSE_Y = 106;
	/** The end-of-level dialog's button: centred, near the bottom of the 384 px frame. */
	private static final float DIALOG_BUTTON_X = 360, DIALOG_BUTTON_Y = 380;
	/**
	 * Top-left corners (px) of conchs (85x64) straight below the line's anchor on the angel at its
	 * starting place (x 202): a pellet let go as it swings through there meets them on its way down.
	 */
	private static final float[] HIGH = { 159.5f, 148 }, LOW = { 159.5f, 238 };

	private AppHost host;
	private GameActivity game;
	private float[][][] mLevelConchs;
	private float[][][] mLevelBarriers;

	@Before
	public void copyLevelTable() {
		mLevelConchs = Const.LEVEL_CONCH_PARAMETERS;
		Const.LEVEL_CONCH_PARAMETERS = mLevelConchs.clone();
		for (int i = 0; i < mLevelConchs.length; i++) {
			Const.LEVEL_CONCH_PARAMETERS[i] = mLevelConchs[i].clone();
		}
		mLevelBarriers = Const.LEVEL_BATTERS_PARAMETERS;
		Const.LEVEL_BATTERS_PARAMETERS = mLevelBarriers.clone();
		Const.LEVEL_BATTERS_PARAMETERS[0] = mLevelBarriers[0].clone();
	}

	@After
	public void restoreLevelTable() {
		Const.LEVEL_CONCH_PARAMETERS = mLevelConchs;
		Const.LEVEL_BATTERS_PARAMETERS = mLevelBarriers;
	}

	@Test
	public void practiceGameLaunchesCatchesAndScores() {
		openPractice();
		final Scene loading = game.getEngine().getScene();
		host.run(0.02);
		final Scene scene = game.getEngine().getScene();
		assertNotSame(loading, scene);
		assertTrue("level 1 opens the help dialog", scene.hasChildScene());
		int lit = 0;
		for (ConchEntity conch : conchs()) {
			lit += conch.getMResSpr() != null && conch.getMStatus() == 1 ? 1 : 0;
		}
		assertEquals(5, lit);

		host.tap(HELP_CLOSE_X, HELP_CLOSE_Y);
		assertFalse(scene.hasChildScene());
		assertEquals(game.getString(R.string.game_start_mode0), text("mMoveWord"));
		host.run(1);
		host.tap(400, 300);
		host.run(0.1);
		assertFalse("no launch while the start word slides", game.mIsDown);
		host.run(2.8);

		// The angel's box rests on the ground line; the pellet hangs below it and swings.
		Body angelBody = field("mAngelbody");
		Vector2 corner = new Vector2();
		((PolygonShape) angelBody.getFixtureList().first().getShape()).getVertex(2, corner);
		assertEquals(GROUND_Y, (angelBody.getPosition().y + corner.y) * 32, 1);
		IShape pelletSprite = pellet().getMPelletSpr();
		assertTrue(pelletSprite.getY() > GROUND_Y);
		float hangingX = pelletSprite.getX();
		host.run(0.3);
		assertTrue(Math.abs(pelletSprite.getX() - hangingX) > 2);

		// Let go as it swings out to the left: the pellet falls towards the lower-left conch.
		assertTrue(host.runUntil(() -> pelletCentreX() < anchorX() - 12, 4));
		host.tap(400, 300);
		host.run(0.02);
		assertTrue(game.mIsDown);
		assertNull("the joint is removed", field("mRevoluteJoint"));
		assertTrue(((Sound) field("mSoundDown")).isPlaying());
		assertTrue(host.runUntil(() -> pellet().getMPelletStatus() == PelletEntity.PELLET_STATUS_CAPTURE, 2));
		ConchEntity caught = null;
		for (ConchEntity conch : conchs()) {
			caught = conch.getMStatus() == 3 ? conch : caught;
		}
		assertEquals(caught.getMCapturedFile(), pellet().getMCaptureConch());
		host.run(0.5);
		assertTrue("the holding pellet pulses", pelletSprite.getScaleX() > 1);

		host.tap(400, 300);
		assertTrue(host.runUntil(() -> !game.mIsDown, 3));
		assertEquals(String.format("%03d", caught.getMScore()), text("mPoints"));
		assertEquals("01", text("mSenconds"));
		assertEquals(PelletEntity.PELLET_STATUS_NORMAL, pellet().getMPelletStatus());
	}

	@Test
	public void dpadAndAccelerometerSteerTheAngel() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		layout(0, HIGH[0], HIGH[1], 600, 400); // the second conch keeps the level going
		openPractice();
		host.run(0.02);
		startPlay();

		assertTrue(host.runUntil(() -> Math.abs(pelletCentreX() - anchorX()) < 3, 4));
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue("down launches", game.mIsDown);
		assertTrue(host.runUntil(() -> pellet().getMPelletStatus() == PelletEntity.PELLET_STATUS_CAPTURE, 2));
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		assertTrue("up brings the holding pellet back", host.runUntil(() -> !game.mIsDown, 3));
		assertEquals("020", text("mPoints"));

		settle();
		float x = angel().getX();
		push(KeyEvent.KEYCODE_DPAD_RIGHT, 10);
		assertTrue(angel().getX() > x + 2);
		settle();
		x = angel().getX();
		push(KeyEvent.KEYCODE_DPAD_LEFT, 10);
		assertTrue(angel().getX() < x - 2);

		// The device's y axis drives the angel's x, from its rest value 1; the x axis does not.
		SensorManager gameSensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = gameSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		float[][] tilts = { { 8, 1, 0 }, { 0, 6, 7 }, { 0, -4, 7 } };
		for (float[] tilt : tilts) {
			settle();
			x = angel().getX();
			for (int i = 0; i < 10; i++) {
				shadowOf(gameSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, tilt).build());
				host.run(0.02);
			}
			float moved = angel().getX() - x;
			assertTrue("tilt " + tilt[1] + " moved " + moved,
					tilt[1] > 1 ? moved > 2 : tilt[1] < 1 ? moved < -2 : Math.abs(moved) < 0.5f);
		}

		// The accelerometer is let go while the game is paused and taken back on resume.
		SensorEventListener listener = field("sensorListener");
		host.controller().pause();
		assertFalse(shadowOf(gameSensors).hasListener(listener));
		host.controller().resume();
		assertTrue(shadowOf(gameSensors).hasListener(listener));
	}

	@Test
	public void aMovingStarfishSwimsAtItsOwnSpeed() {
		layout(0, HIGH);
		Const.LEVEL_BATTERS_PARAMETERS[0][4] = new float[] { 1, Const.BATTER_TYPE.STARFISH, 1, 80, 70, 1 };
		openPractice();
		host.run(0.02);
		startPlay();
		BarrierEntity starfish = ((BarrierEntity[]) field("mBarrierEntity"))[4];
		IShape sprite = starfish.getMBarrierSpr();
		float x = sprite.getX();
		host.run(1);
		assertEquals(starfish.getMSpeed(), sprite.getX() - x, 2);
	}

	@Test
	public void dialogTextsWrapWithoutLosingTheirTailAndTimesPadToFiveDigits() {
		Font font = new Font(new Texture(256, 256), Typeface.DEFAULT, 20, true, Color.BLACK);
		String text = "Catch the lit conchs";
		int width = font.getStringWidth(text);
		assertEquals("the text is two whole lines wide", 0, width % 2);
		assertEquals(text, Utils.getAutoLine(font, text, width / 2, false, 0).replace("-", "").replace("\n", ""));
		assertEquals("000.12", Utils.getSencondTimeFormat("12"));
	}

	@Test
	public void adShowsForFortySecondsOnceTheGameRunsAndAgainAfterAnEndOfLevelDialog() {
		layout(0, HIGH);
		openPractice();
		View ad = game.findViewById(R.id.ad);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, ad.getVisibility());
		host.run(0.02);
		startPlay();
		assertEquals(View.VISIBLE, ad.getVisibility());
		host.run(35.5);
		assertEquals(View.VISIBLE, ad.getVisibility());
		host.run(1);
		assertEquals("40 s after the game started", View.INVISIBLE, ad.getVisibility());

		catchAndBringBack();
		host.run(3.9);
		assertTrue("the pass dialog is open", game.getEngine().getScene().hasChildScene());
		host.tap(DIALOG_BUTTON_X, DIALOG_BUTTON_Y);
		assertEquals(View.VISIBLE, ad.getVisibility());
		host.run(39.2);
		assertEquals(View.VISIBLE, ad.getVisibility());
		host.run(1.3);
		assertEquals("40 s after the dialog opened", View.INVISIBLE, ad.getVisibility());
	}

	@Test
	public void aLitConchIsCaughtOnlyWithin45PxOfThePellet() {
		// Launched as play starts, the pellet falls down and to the left (x about 196 - (y - 117) / 7):
		// it brushes past the first conch with their centres about 53 px apart, then meets the second.
		layout(0, 187.5f, 208, 113, 368);
		openPractice();
		host.run(0.02);
		startPlay();
		ConchEntity brushed = conchs()[0], met = conchs()[1];
		float[] metCentre = met.getMResSpr().getSceneCenterCoordinates();
		host.tap(400, 300);
		boolean touched = false;
		for (int i = 0; i < 100 && pellet().getMPelletStatus() == PelletEntity.PELLET_STATUS_NORMAL; i++) {
			host.run(0.02);
			touched |= pellet().getMPelletSpr().collidesWith(brushed.getMResSpr());
		}
		assertTrue(touched);
		assertEquals(1, brushed.getMStatus());
		assertEquals(3, met.getMStatus());
		Vector2 caughtAt = pellet().getMPelletBody().getWorldCenter().cpy().scl(32);
		assertTrue(Math.abs(caughtAt.x - metCentre[0]) + Math.abs(caughtAt.y - metCentre[1]) <= 45);
	}

	@Test
	public void aLevelPassesOnItsLastConchAndPracticeCompletesAfterLevelThree() {
		layout(0, HIGH[0], HIGH[1], LOW[0], LOW[1]);
		layout(1, HIGH);
		layout(2, HIGH);
		openPractice();
		host.run(0.02);
		startPlay();

		catchAndBringBack();
		host.run(4);
		assertFalse("one conch left: play goes on", game.getEngine().getScene().hasChildScene());
		catchAndBringBack();
		assertEquals(game.getString(R.string.game_pass_next_level), text("mMoveWord"));
		host.run(3.9);
		assertTrue(game.getEngine().getScene().hasChildScene());
		host.tap(DIALOG_BUTTON_X, DIALOG_BUTTON_Y);
		assertEquals(1, Const.LevelValue);
		assertEquals(HIGH[0], conchs()[0].getMResSpr().getX(), 0.5f);
		assertNull(conchs()[1].getMResSpr());
		// A pause and resume go on with the level being played.
		host.controller().pause().resume();
		assertEquals(1, Const.LevelValue);

		host.run(3.9);
		catchAndBringBack();
		host.run(3.9);
		host.tap(DIALOG_BUTTON_X, DIALOG_BUTTON_Y);
		assertEquals(2, Const.LevelValue);
		host.run(3.9);
		catchAndBringBack();
		assertEquals(game.getString(R.string.game_over_congratulations), text("mMoveWord"));
		host.run(3.9);
		assertTrue("the completion dialog is open", game.getEngine().getScene().hasChildScene());
		host.tap(DIALOG_BUTTON_X, DIALOG_BUTTON_Y);
		assertTrue(host.current() instanceof LevelOptionActivity);
	}

	@Test
	public void aPelletFallenOffTheScreenTurnsHollowAndReturnsAfter2_5Seconds() {
		layout(0);
		openPractice();
		host.run(0.02);
		startPlay();
		IShape pelletSprite = pellet().getMPelletSpr();
		host.tap(400, 300);
		// The angel cannot be moved while the pellet is out.
		float x = angel().getX();
		push(KeyEvent.KEYCODE_DPAD_RIGHT, 10);
		assertEquals(x, angel().getX(), 0.5f);
		assertTrue(host.runUntil(() -> pelletSprite.getY() > 480 + 10, 2));
		assertEquals(PelletEntity.PELLET_STATUS_HOLLOW, pellet().getMPelletStatus());
		host.run(2.4);
		assertNull("not yet on its way back", field("mModifier"));
		host.run(0.2);
		assertNotNull("on its way back", field("mModifier"));
		assertTrue(host.runUntil(() -> !game.mIsDown, 2));
		assertTrue(pelletSprite.getY() < GROUND_Y + 40);
		assertEquals(PelletEntity.PELLET_STATUS_NORMAL, pellet().getMPelletStatus());
	}

	/** Splash to the main menu as the app starts, then the game in practice mode as the level options open it. */
	private void openPractice() {
		AppHost.launch().run(5.5);
		Const.GAME_MODEID = 1;
		host = AppHost.start(GameActivity.class, new Intent());
		game = (GameActivity) host.current();
	}

	/** Closes the help dialog and lets the start word slide across. */
	private void startPlay() {
		host.tap(HELP_CLOSE_X, HELP_CLOSE_Y);
		host.run(3.9);
	}

	@Test
	public void aDarkConchMetSinksCountsShowsTheHighlightWordAndSendsThePelletBack() {
		layout(0, LOW);
		float[] dark = Const.LEVEL_CONCH_PARAMETERS[0][1];
		dark[0] = 1;
		dark[2] = HIGH[0] * 100 / 720;
		dark[3] = HIGH[1] * 100 / 480;
		dark[4] = 2;
		openPractice();
		host.run(0.02);
		startPlay();
		assertEquals(2, conchs()[1].getMStatus());
		assertTrue(host.runUntil(() -> Math.abs(pelletCentreX() - anchorX()) < 3, 4));
		host.tap(400, 300);
		assertTrue(host.runUntil(() -> conchs()[1].getMStatus() == 4, 2));
		assertEquals(1, (int) field("mConchValue"));
		assertEquals(game.getString(R.string.high_lighted_content), text("mMoveWord"));
		assertTrue(host.runUntil(() -> !game.mIsDown, 3));
		assertEquals(PelletEntity.PELLET_STATUS_NORMAL, pellet().getMPelletStatus());
		assertEquals("000", text("mPoints"));
	}

	/** Lets the pellet go as it swings below the line's anchor; once it holds a conch, a tap brings it back. */
	private void catchAndBringBack() {
		assertTrue(host.runUntil(() -> Math.abs(pelletCentreX() - anchorX()) < 3, 4));
		host.tap(400, 300);
		assertTrue(host.runUntil(() -> pellet().getMPelletStatus() == PelletEntity.PELLET_STATUS_CAPTURE, 2));
		host.tap(400, 300);
		assertTrue(host.runUntil(() -> !game.mIsDown, 3));
	}

	private void push(int pKeyCode, int pFrames) {
		for (int i = 0; i < pFrames; i++) {
			host.key(pKeyCode);
			host.run(0.02);
		}
	}

	/** Waits for the angel to come to rest. */
	private void settle() {
		Body angelBody = field("mAngelbody");
		assertTrue(host.runUntil(() -> Math.abs(angelBody.getLinearVelocity().x) < 0.01f, 5));
	}

	/** Lays out a practice level in the app's own level table: lit conchs at these top-left points (px), no others. */
	private static void layout(int pLevel, float... pTopLefts) {
		float[][] rows = Const.LEVEL_CONCH_PARAMETERS[pLevel];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = 2 * i < pTopLefts.length
					? new float[] { 1, rows[i][1], pTopLefts[2 * i] * 100 / 720, pTopLefts[2 * i + 1] * 100 / 480, 1 }
					: new float[] { 2, rows[i][1], 0, 0, 2 };
		}
	}

	/** Where the line from the angel to the pellet starts. */
	private float anchorX() {
		return angel().getX() + angel().getWidth() * 0.4f;
	}

	private float pelletCentreX() {
		return pellet().getMPelletSpr().getX() + pellet().getMPelletSpr().getWidth() / 2;
	}

	private PelletEntity pellet() {
		return field("mPelletEntity");
	}

	private IShape angel() {
		return field("mAngelSpr");
	}

	private ConchEntity[] conchs() {
		return field("mConchEntity");
	}

	private String text(String pField) {
		return ((Text) field(pField)).getText();
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String pName) {
		try {
			Field field = GameActivity.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
