package com.nordelio.games.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordelio.games.AppHost;
import com.nordelio.games.common.activity.GameActivity;
import com.nordelio.games.common.activity.MainMenuActivity;
import com.nordelio.games.common.activity.SubLevelSelectionActivity;
import com.nordelio.games.greedyangel.lite.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h480dp-land-mdpi")
public class LevelOptionActivityTest {

	/** Runs the app to the main menu, then opens the level options as its start button does. */
	public static AppHost openLevelOptions() {
		AppHost app = AppHost.launch();
		app.run(5.2);
		assertTrue(app.current() instanceof MainMenuActivity);
		return AppHost.start(LevelOptionActivity.class, new Intent());
	}

	/** One touch on the window, pTime ms after now, in window pixels. */
	private static void touch(AppHost pHost, int pAction, long pTime, float pX, float pY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now + pTime, pAction, pX, pY, 0);
		pHost.current().dispatchTouchEvent(event);
		event.recycle();
		pHost.follow();
	}

	/** Drags the gallery left onto the second mode and holds still before letting go. */
	public static void swipeToSecondMode(AppHost pHost) {
		touch(pHost, MotionEvent.ACTION_DOWN, 0, 600, 240);
		touch(pHost, MotionEvent.ACTION_MOVE, 50, 150, 240);
		touch(pHost, MotionEvent.ACTION_MOVE, 400, 150, 240);
		touch(pHost, MotionEvent.ACTION_UP, 500, 150, 240);
	}

	/** Taps the mode in the middle of the screen. */
	public static void tapCentredMode(AppHost pHost) {
		touch(pHost, MotionEvent.ACTION_DOWN, 0, 360, 240);
		touch(pHost, MotionEvent.ACTION_UP, 50, 360, 240);
	}

	/** Lets the 50 ms selection delay pass in real time, then runs what it posted. */
	private static void settle() throws InterruptedException {
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static int image(ImageView pView) {
		return shadowOf(pView.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void swipingToChallengeMovesTheBombAndATapOpensTheSubLevels() throws Exception {
		AppHost host = openLevelOptions();
		LevelOptionActivity options = (LevelOptionActivity) host.current();
		Gallery gallery = options.findViewById(R.id.Gallery01);
		LinearLayout marks = options.findViewById(R.id.marks);
		assertEquals(R.drawable.p1, image((ImageView) gallery.getChildAt(0)));
		assertEquals(R.drawable.p2, image((ImageView) gallery.getChildAt(1)));
		settle();
		assertEquals(R.drawable.bomb, image((ImageView) marks.getChildAt(0)));
		assertEquals(R.drawable.lock, image((ImageView) marks.getChildAt(1)));

		swipeToSecondMode(host);
		settle();
		assertEquals(1, gallery.getSelectedItemPosition());
		assertEquals(R.drawable.lock, image((ImageView) marks.getChildAt(0)));
		assertEquals(R.drawable.bomb, image((ImageView) marks.getChildAt(1)));

		tapCentredMode(host);
		assertEquals(2, Const.GAME_MODEID);
		assertTrue(options.isFinishing());
		assertTrue(host.current() instanceof SubLevelSelectionActivity);
	}

	@Test
	public void anOlderMarkUpdateStillQueuedDoesNotUndoTheNewerSelection() throws Exception {
		AppHost host = openLevelOptions();
		LinearLayout marks = host.current().findViewById(R.id.marks);
		// The first selection's delay passes and its update is queued, but the swipe comes first.
		Thread.sleep(300);
		swipeToSecondMode(host);
		settle();
		assertEquals(R.drawable.lock, image((ImageView) marks.getChildAt(0)));
		assertEquals(R.drawable.bomb, image((ImageView) marks.getChildAt(1)));
	}

	@Test
	public void practiceSetsModeOneAndOpensTheGame() throws Exception {
		AppHost host = openLevelOptions();
		LevelOptionActivity options = (LevelOptionActivity) host.current();
		settle();
		Const.GAME_MODEID = 0;
		tapCentredMode(host);
		assertEquals(1, Const.GAME_MODEID);
		assertTrue(options.isFinishing());
		assertTrue(host.current() instanceof GameActivity);
	}

	@Test
	public void backImageAndBackKeyReturnToTheMainMenu() {
		AppHost host = openLevelOptions();
		LevelOptionActivity options = (LevelOptionActivity) host.current();
		touch(host, MotionEvent.ACTION_DOWN, 0, 30, 450);
		assertTrue(options.isFinishing());
		assertSame(MainMenuActivity.class, host.current().getClass());

		host = AppHost.start(LevelOptionActivity.class, new Intent());
		options = (LevelOptionActivity) host.current();
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(options.isFinishing());
		assertSame(MainMenuActivity.class, host.current().getClass());
	}

	@Test
	public void aPressOnTheTopOfTheBackImageOverTheSecondModeOpensOnlyTheMainMenu() throws Exception {
		AppHost host = openLevelOptions();
		LevelOptionActivity options = (LevelOptionActivity) host.current();
		swipeToSecondMode(host);
		settle();
		ImageView back = options.findViewById(R.id.back);
		int y = back.getTop() + 4;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			options.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, 30, y, 0));
		}
		host.follow();
		assertEquals(1, host.intents.size());
		assertSame(MainMenuActivity.class, host.current().getClass());
	}
}
