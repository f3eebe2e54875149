package com.nordelio.games.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.nordelio.games.AppHost;
import com.nordelio.games.common.Const;
import com.nordelio.games.common.LevelOptionActivity;
import com.nordelio.games.common.entity.ConchEntity;
import com.nordelio.games.common.entity.ConchParameterEntity;
import com.nordelio.games.common.entity.PelletEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class GameChallengeTest {

	private static final String RECORDS = "GreedyangelSubLevelPerferance";

	@After
	public void backToPractice() {
		Const.GAME_MODEID = 1;
		Const.LevelValue = 0;
		Const.isMusicInt = 0;
	}

	@Test
	public void challengeLevelFailsWhenItsTimeRunsOut() {
		AppHost host = startChallenge(1);
		GameActivity game = (GameActivity) host.current();
		ChangeableText seconds = field(game, "mSenconds");
		ChangeableText word = field(game, "mMoveWord");

		host.run(1);
		assertEquals(String.format("Get %d points to pass!", Const.LEVEL_LITE_PARAMETERS[1][1]), word.getText());
		assertTrue(host.runUntil(() -> seconds.getText().equals("45"), 4));
		host.run(1.5);
		assertEquals("44", seconds.getText());

		assertTrue(host.runUntil(() -> seconds.getText().equals("11"), 40));
		Sound tick = field(game, "mSoundTimeLimited");
		assertFalse(tick.isPlaying());
		host.run(1);
		assertEquals("10", seconds.getText());
		assertTrue(tick.isPlaying() && tick.isLooping());

		assertTrue(host.runUntil(() -> word.getText().equals("Game Over"), 11));
		assertEquals("00", seconds.getText());
		assertFalse(tick.isPlaying());
		assertTrue(host.runUntil(() -> scene(game).hasChildScene(), 4));

		tapOn(host, field(game, "mGameOverBtnSpr"));
		assertTrue(host.current() instanceof SubLevelSelectionActivity);
		assertTrue(records().getAll().isEmpty());
	}

	@Test
	public void challengeLevelPassedSavesItsRecordAndUnlocksTheNextOneOnTheSubLevelScreen() {
		AppHost host = startChallenge(8);
		GameActivity game = (GameActivity) host.current();
		ChangeableText word = field(game, "mMoveWord");
		host.run(4.5);

		// Every catchable conch taken before time: the level is decided at once.
		catchConchs(host, game, 12);
		host.run(0.1);
		assertEquals("Level passed! On to the next level", word.getText());
		assertTrue(Integer.parseInt(((ChangeableText) field(game, "mSenconds")).getText()) > 0);
		assertTrue(host.runUntil(() -> scene(game).hasChildScene(), 4));
		assertEquals("400", ((ChangeableText) field(game, "mGameOverPoint")).getText().trim());
		assertTrue(onScreen(field(game, "mNewRecord")));

		Map<String, Object> saved = new HashMap<>();
		saved.put("MaxScore8_SubLevel0_Level2", 400);
		saved.put("Enable9_SubLevel0_Level2", true);
		saved.put("InsideIndex9_SubLevel0_Level2", 9);
		assertEquals(saved, records().getAll());

		// Its button goes on to the next level.
		tapOn(host, field(game, "mGameOverBtnSpr"));
		assertFalse(scene(game).hasChildScene());
		assertEquals(String.format("Get %d points to pass!", Const.LEVEL_LITE_PARAMETERS[9][1]), word.getText());
		assertEquals("000", ((ChangeableText) field(game, "mPoints")).getText());

		// Leaving through the pause menu, the sub-level screen shows the record and the unlock.
		host.key(KeyEvent.KEYCODE_BACK);
		tapOn(host, field(game, "mLogoffSprite"));
		assertTrue(host.current() instanceof SubLevelSelectionActivity);
		Scene levels = loadedScene(host);
		List<Sprite> tiles = new ArrayList<>();
		for (int i = 1; i <= 10; i++) {
			tiles.add((Sprite) levels.getLayer(0).getEntity(i));
		}
		List<String> labels = texts(levels.getLayer(1));
		assertEquals("Score: 400", labels.get(8));
		assertEquals("Score: 0", labels.get(7));
		for (int i = 1; i < 10; i++) {
			assertEquals("tile " + i, i == 9, tiles.get(i).getTextureRegion() == tiles.get(0).getTextureRegion());
		}
	}

	@Test
	public void passMarkIsTheLevelsShareOfItsCatchableConchScores() {
		// Two catchable conchs of types 6 and 1 (50 and 20 points) and a lit one that does not count; 60 %.
		ConchParameterEntity.getConchByConst(new float[][][] {
				{ { 1, 6, 10, 10, 1 }, { 2, 6, 0, 0, 2 }, { 1, 1, 20, 20, 1 } } });
		assertEquals(42, Const.LEVEL_LITE_PARAMETERS[0][1]);

		ConchParameterEntity.getConchByConst(Const.LEVEL_CONCH_PARAMETERS);
		assertEquals(120 * 60 / 100, Const.LEVEL_LITE_PARAMETERS[0][1]);
		assertEquals(150 * 65 / 100, Const.LEVEL_LITE_PARAMETERS[1][1]);
		assertEquals(220 * 70 / 100, Const.LEVEL_LITE_PARAMETERS[9][1]);
	}

	@Test
	public void lastLevelPassedKeepsAHigherRecordUnlocksTheNextSubLevelAndEndsInThePassAllDialog() {
		records().edit().putInt("MaxScore9_SubLevel0_Level2", 999).commit();
		AppHost host = startChallenge(9);
		GameActivity game = (GameActivity) host.current();
		host.run(4.5);

		// On the last level the starfish row at 45 % height lies across every way back from the
		// conchs and drops the catches before they score, so no play reaches its pass mark in test
		// time: the test sets the score to the pass mark (the one field it writes).
		setField(game, "pointCount", Const.LEVEL_LITE_PARAMETERS[9][1]);
		catchConchs(host, game, 8);
		host.run(0.1);
		assertEquals("Congratulations! All levels cleared!", ((ChangeableText) field(game, "mMoveWord")).getText());
		assertTrue(host.runUntil(() -> scene(game).hasChildScene(), 4));
		List<IEntity> dialog = entities(scene(game).getChildScene().getTopLayer());
		assertTrue(dialog.contains(field(game, "mPassLevelSpr")));
		assertFalse(dialog.contains(field(game, "mGameOverSpr")));

		Map<String, Object> saved = new HashMap<>();
		saved.put("MaxScore9_SubLevel0_Level2", 999);
		saved.put("Enable0_SubLevel1_Level2", true);
		assertEquals(saved, records().getAll());

		tapOn(host, field(game, "mPassLevelCancelbtnSpr"));
		assertTrue(host.current() instanceof SubLevelSelectionActivity);
	}

	@Test
	public void pauseMenuStopsPlayAndOffersBackHelpReplayMusicAndLeave() {
		AppHost host = startChallenge(0);
		GameActivity game = (GameActivity) host.current();
		ChangeableText seconds = field(game, "mSenconds");
		PelletEntity pellet = field(game, "mPelletEntity");
		IShape grey = (IShape) scene(game).getLayer(5).getEntity(0);
		closeHelp(host, game);
		assertTrue(host.runUntil(() -> seconds.getText().equals("44"), 6));

		// Back: the menu opens over the grey layer; the clock and the swinging pellet stop.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene(game).hasChildScene());
		assertEquals(0, grey.getX(), 0);
		float pelletX = pellet.getMPelletSpr().getX();
		String time = seconds.getText();
		host.run(2);
		assertEquals(pelletX, pellet.getMPelletSpr().getX(), 0);
		assertEquals(time, seconds.getText());

		// Its back button closes it and play goes on.
		tapOn(host, field(game, "mBackSprite"));
		assertFalse(scene(game).hasChildScene());
		assertFalse(onScreen(grey));
		host.run(1.5);
		assertTrue(pellet.getMPelletSpr().getX() != pelletX);
		assertFalse(time.equals(seconds.getText()));

		// Back again closes it.
		host.key(KeyEvent.KEYCODE_BACK);
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(scene(game).hasChildScene());

		// Help opens the help dialog; closing it returns to play.
		host.key(KeyEvent.KEYCODE_BACK);
		tapOn(host, field(game, "mHelpPicSprite"));
		assertTrue(onScreen(field(game, "mHelpDlogSpr")));
		closeHelp(host, game);
		time = seconds.getText();
		host.run(1.5);
		assertFalse(time.equals(seconds.getText()));

		// Replay: score back to 0 and the start word again.
		catchConchs(host, game, 1);
		assertFalse("000".equals(((ChangeableText) field(game, "mPoints")).getText()));
		host.key(KeyEvent.KEYCODE_BACK);
		tapOn(host, field(game, "mReplaySprite"));
		host.run(0.5);
		assertEquals("000", ((ChangeableText) field(game, "mPoints")).getText());
		assertTrue(onScreen(field(game, "mMoveWord")));
		assertTrue(host.runUntil(() -> seconds.getText().equals("45"), 4));

		// Music switches the music and the tick sound.
		assertTrue(host.runUntil(() -> seconds.getText().equals("10"), 40));
		Music music = field(game, "mModeBGMusic");
		Sound tick = field(game, "mSoundTimeLimited");
		AnimatedSprite musicButton = field(game, "mMusicSprite");
		assertTrue(music.isPlaying() && tick.isPlaying());
		host.key(KeyEvent.KEYCODE_BACK);
		tapOn(host, musicButton);
		assertFalse(music.isPlaying() || tick.isPlaying());
		assertEquals(1, musicButton.getCurrentTileIndex());
		tapOn(host, musicButton);
		assertTrue(music.isPlaying());
		assertEquals(0, musicButton.getCurrentTileIndex());
		tapOn(host, field(game, "mBackSprite"));
		host.run(0.1);
		assertTrue(tick.isPlaying());
		host.key(KeyEvent.KEYCODE_BACK);
		tapOn(host, musicButton);

		// Leave: settings saved, sensor released, the sub-level screen in challenge mode.
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).hasListener(game.sensorListener));
		tapOn(host, field(game, "mLogoffSprite"));
		assertTrue(host.current() instanceof SubLevelSelectionActivity);
		assertFalse(shadowOf(sensors).hasListener(game.sensorListener));
		assertEquals(1, RuntimeEnvironment.getApplication()
				.getSharedPreferences("greedyangel-settings", 0).getInt("PerferanceMusicOn", 0));
	}

	@Test
	public void leavingPracticeFromThePauseMenuOpensTheLevelOptions() {
		AppHost host = startGame(new Intent());
		GameActivity game = (GameActivity) host.current();
		closeHelp(host, game);
		host.key(KeyEvent.KEYCODE_BACK);
		// Only the press: the button reacts on it, and the level options have no game surface.
		IShape leave = field(game, "mLogoffSprite");
		host.touch(MotionEvent.ACTION_DOWN, leave.getX() + leave.getWidth() / 2, leave.getY() + leave.getHeight() / 2);
		assertTrue(host.current() instanceof LevelOptionActivity);
	}

	/** Launches the app to its menu, then opens a challenge level as a sub-level tile does. */
	private static AppHost startChallenge(int pLevel) {
		Const.GAME_MODEID = 2;
		return startGame(new Intent().putExtra("LevelIndex", 2).putExtra("SubLevelIndex", 0)
				.putExtra("InsideIndex", pLevel));
	}

	/** The game once its loading screen has given way to the game scene. */
	private static AppHost startGame(Intent pIntent) {
		AppHost.launch().run(5.5);
		AppHost host = AppHost.start(GameActivity.class, pIntent);
		assertTrue(host.runUntil(() -> scene((GameActivity) host.current()).getLayerCount() == 6, 3));
		return host;
	}

	/** Waits for the help dialog and closes it with its button (which reacts on touch up). */
	private static void closeHelp(AppHost pHost, GameActivity pGame) {
		assertTrue(pHost.runUntil(() -> scene(pGame).hasChildScene(), 5));
		tapOn(pHost, field(pGame, "mHelpSureDlogSpr"));
		assertFalse(scene(pGame).hasChildScene());
	}

	/**
	 * Takes the first pCount catchable conchs: a tap launches the pellet, which is then set on the
	 * conch (steering it there through the sensor would take a control loop), the game catches it,
	 * and a second tap pulls the catch back to the angel.
	 */
	private static void catchConchs(AppHost pHost, GameActivity pGame, int pCount) {
		PelletEntity pellet = field(pGame, "mPelletEntity");
		for (ConchEntity conch : (ConchEntity[]) field(pGame, "mConchEntity")) {
			if (pCount == 0) {
				return;
			}
			if (conch.getMStatus() != 1) {
				continue;
			}
			pHost.tap(360, 400);
			pHost.run(0.04);
			assertTrue(pGame.mIsDown);
			Body body = pellet.getMPelletBody();
			body.setLinearVelocity(0, 0);
			body.setTransform((conch.getMResSpr().getX() + conch.getMResSpr().getWidth() / 2) / 32,
					(conch.getMResSpr().getY() + conch.getMResSpr().getHeight() / 2) / 32, 0);
			pHost.run(0.1);
			assertEquals(3, conch.getMStatus());
			pHost.tap(360, 400);
			assertTrue(pHost.runUntil(() -> !pGame.mIsDown, 5));
			pCount--;
		}
	}

	private static Scene scene(GameActivity pGame) {
		return pGame.getEngine().getScene();
	}

	/** The sub-level screen's scene once its tiles are built. */
	private static Scene loadedScene(AppHost pHost) {
		SubLevelSelectionActivity levels = (SubLevelSelectionActivity) pHost.current();
		assertTrue(pHost.runUntil(() -> levels.getEngine().getScene().getLayerCount() == 3, 3));
		return levels.getEngine().getScene();
	}

	private static List<IEntity> entities(ILayer pLayer) {
		List<IEntity> entities = new ArrayList<>();
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			entities.add(pLayer.getEntity(i));
		}
		return entities;
	}

	private static List<String> texts(ILayer pLayer) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			IEntity entity = pLayer.getEntity(i);
			if (entity instanceof Text) {
				texts.add(((Text) entity).getText());
			}
		}
		return texts;
	}

	private static boolean onScreen(IShape pShape) {
		return pShape.getX() >= 0 && pShape.getX() < Const.CAMERA_WIDTH;
	}

	private static void tapOn(AppHost pHost, IShape pShape) {
		pHost.tap(pShape.getX() + pShape.getWidthScaled() / 2, pShape.getY() + pShape.getHeightScaled() / 2);
	}

	private static SharedPreferences records() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(RECORDS, 0);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object pObject, String pName) {
		try {
			Field field = GameActivity.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pObject);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void setField(Object pObject, String pName, Object pValue) {
		try {
			Field field = GameActivity.class.getDeclaredField(pName);
			field.setAccessible(true);
			field.set(pObject, pValue);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
