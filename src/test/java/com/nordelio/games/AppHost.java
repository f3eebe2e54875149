package com.nordelio.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.games.common.Const;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host's part under Robolectric: starts the launcher activity from the manifest, runs
 * the main looper (and so the engine clock) frame by frame, and each time the app starts an
 * activity pauses the current one and creates the new one.
 */
public class AppHost {

	public static final long FRAME_MS = 20;

	private final PrintStream mLog;
	private ActivityController<? extends Activity> mCurrent;
	/** Every activity this host created, in order, and every intent the app started. */
	public final List<Activity> shown = new ArrayList<>();
	public final List<Intent> intents = new ArrayList<>();

	private AppHost(PrintStream pLog) {
		mLog = pLog;
	}

	/** Starts the manifest's launcher activity. */
	public static AppHost launch(PrintStream pLog) {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		AppHost host = new AppHost(pLog);
		host.open(launcher);
		return host;
	}

	public static AppHost launch() {
		return launch(null);
	}

	/** Starts one activity directly, as another screen of the app would. */
	public static AppHost start(Class<? extends Activity> pClass, Intent pIntent) {
		AppHost host = new AppHost(null);
		host.open(pIntent.setClass(RuntimeEnvironment.getApplication(), pClass));
		return host;
	}

	@SuppressWarnings("unchecked")
	private void open(Intent pIntent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class
					.forName(pIntent.getComponent().getClassName());
			mCurrent = Robolectric.buildActivity(cls, pIntent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		shown.add(mCurrent.get());
		if (mLog != null) {
			mLog.println("showing " + mCurrent.get().getClass().getSimpleName());
		}
	}

	public Activity current() {
		return mCurrent.get();
	}

	/** The current activity's life cycle, to pause and resume it as the system would. */
	public ActivityController<? extends Activity> controller() {
		return mCurrent;
	}

	/** Opens each activity the app has started since the last call. */
	public void follow() {
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			intents.add(next);
			if (next.getComponent() == null) {
				continue; // an outside app, such as the market
			}
			Activity previous = mCurrent.get();
			mCurrent.pause();
			if (previous.isFinishing()) {
				mCurrent.stop().destroy();
			}
			open(next);
		}
	}

	/** Lets the clock run for the given seconds, one frame at a time. */
	public void run(double pSeconds) {
		long frames = Math.round(pSeconds * 1000 / FRAME_MS);
		for (long i = 0; i < frames; i++) {
			frame();
		}
	}

	private void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		follow();
	}

	/** Runs until the condition holds; false when it did not within the time. */
	public boolean runUntil(BooleanSupplier pCondition, double pMaxSeconds) {
		long frames = Math.round(pMaxSeconds * 1000 / FRAME_MS);
		for (long i = 0; i < frames; i++) {
			if (pCondition.getAsBoolean()) {
				return true;
			}
			frame();
		}
		return pCondition.getAsBoolean();
	}

	public RenderSurfaceView surface() {
		return find(current().getWindow().getDecorView());
	}

	private static RenderSurfaceView find(View pView) {
		if (pView instanceof RenderSurfaceView) {
			return (RenderSurfaceView) pView;
		}
		if (pView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) pView;
			for (int i = 0; i < group.getChildCount(); i++) {
				RenderSurfaceView found = find(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Sends one touch at camera coordinates through the RenderSurfaceView. */
	public void touch(int pAction, float pX, float pY) {
		RenderSurfaceView view = surface();
		float scaleX = view.getWidth() > 0 ? (float) view.getWidth() / Const.CAMERA_WIDTH : 1;
		float scaleY = view.getHeight() > 0 ? (float) view.getHeight() / Const.CAMERA_HEIGHT : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * scaleX, pY * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		follow();
	}

	/** A press and release at one point, one frame apart; no release when the press left the screen. */
	public void tap(float pX, float pY) {
		Activity pressed = current();
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		frame();
		if (current() == pressed) {
			touch(MotionEvent.ACTION_UP, pX, pY);
		}
	}

	public void key(int pKeyCode) {
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
		follow();
	}
}
