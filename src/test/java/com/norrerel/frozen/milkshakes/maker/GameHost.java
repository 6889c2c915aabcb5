package com.norrerel.frozen.milkshakes.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;

import java.security.Permission;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Does the Android host's part for tests and the start: creates Game, drives frames and touches. */
public final class GameHost {
	private GameHost() {
	}

	public static Game start() {
		return launch().get();
	}

	public static ActivityController<Game> launch() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The scene manager keeps the engine of the first game in this process; each test has its own.
		ReflectionHelpers.setStaticField(SceneManager.class, "INSTANCE", null);
		return Robolectric.buildActivity(Game.class).setup();
	}

	/** Lets the given time pass on the UI thread, so that the engine runs its frames. */
	public static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void touch(Game game, int action, float x, float y) {
		View view = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		float scaleX = view.getWidth() / game.getCamera().getWidth();
		float scaleY = view.getHeight() / game.getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down and up on the middle of the entity, where the screen shows it. */
	public static void tap(Game game, Entity entity) {
		float[] middle = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		touch(game, MotionEvent.ACTION_DOWN, middle[0], middle[1]);
		touch(game, MotionEvent.ACTION_UP, middle[0], middle[1]);
	}

	/** A private sprite of a scene, by its field name. */
	public static <T> T sprite(Object scene, String name) {
		return ReflectionHelpers.getField(scene, name);
	}

	public static void back(Game game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Taps the entity and tells whether that asked to end the app with status 0. */
	@SuppressWarnings("removal")
	public static boolean tapExits(Game game, Entity entity) {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitException(status);
			}
		});
		try {
			tap(game, entity);
			return false;
		} catch (ExitException e) {
			return e.status == 0;
		} finally {
			System.setSecurityManager(previous);
		}
	}

	private static class ExitException extends SecurityException {
		final int status;

		ExitException(int status) {
			this.status = status;
		}
	}
}
