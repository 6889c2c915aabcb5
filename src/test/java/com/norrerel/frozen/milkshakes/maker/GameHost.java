package com.norrerel.frozen.milkshakes.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.scene.MixtureScene;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;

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
		// Every data source reports a 600000 ms duration and no preparation delay, so music loads
		// without real files.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Runs each AsyncTask's background work at once on the calling thread, so no worker thread
		// has to finish first.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The scene manager keeps the engine of the first game in this process; each test has its own.
		ReflectionHelpers.setStaticField(SceneManager.class, "INSTANCE", null);
		// setup takes the activity through create, start and resume, so the engine is running when
		// this returns.
		return Robolectric.buildActivity(Game.class).setup();
	}

	/** Lets the given time pass on the UI thread, so that the engine runs its frames. */
	public static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void touch(Game game, int action, float x, float y) {
		View view = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Touches are given in camera units and scaled to view pixels. For example, a
		// 960-pixel-wide view over a 480-wide camera doubles x.
		float scaleX = view.getWidth() / game.getCamera().getWidth();
		float scaleY = view.getHeight() / game.getCamera().getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down and up on the middle of the entity, where the screen shows it. */
	public static void tap(Game game, Entity entity) {
		// The middle is taken in scene coordinates, so moved, scaled or rotated parents are
		// followed.
		float[] middle = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		touch(game, MotionEvent.ACTION_DOWN, middle[0], middle[1]);
		touch(game, MotionEvent.ACTION_UP, middle[0], middle[1]);
	}

	/** Starts the game and lets the splash pass until the menu's buttons have grown in. */
	public static Game menuShown() {
		Game game = start();
		// The splash and the growth of the menu's buttons take up to 6000 ms.
		frames(6000);
		return game;
	}

	public static Game mixtureShown() {
		Game game = menuShown();
		tap(game, sprite(game.getMenuScene(), "startButton"));
		frames(250);
		return game;
	}

	/**
	 * Plays the mixture scene, checking each step, up to the blender switch's first tap with the
	 * given fruit.
	 */
	public static void blend(Game game, int fruit) {
		MixtureScene mixture = game.getMixtureScene();
		GameAnimatedSprite[] ingredient = sprite(mixture, "ingredient");
		GameAnimatedSprite milk = sprite(mixture, "milkAnim"), milkMixture = sprite(mixture, "milkMixture");
		GameAnimatedSprite shake = sprite(mixture, "shakeMixture"), container = sprite(mixture, "container");
		GameAnimatedSprite onOffButton = sprite(mixture, "onOffButton");

		frames(500);
		tap(game, ingredient[0]);
		assertEquals(0, ingredient[0].getRotation(), 0);
		frames(600);
		tap(game, ingredient[0]);
		frames(700);
		assertEquals(-120, ingredient[0].getRotation(), 0);
		assertTrue(milk.getCurrentTileIndex() >= 53 && milk.getCurrentTileIndex() <= 56);
		assertTrue(milkMixture.getAlpha() > 0 && milkMixture.getAlpha() < 1);
		frames(3600);
		assertFalse(milk.isVisible());
		frames(2500);
		assertEquals(1, milkMixture.getAlpha(), 0);
		assertTrue(ingredient[0].getX() < 0);
		assertEquals(game.getSize("h", 15), ingredient[1].getY(), 0.01);

		// Grabs the ice 10 units below its top edge, at its horizontal middle.
		float[] ice = ingredient[1].convertLocalToSceneCoordinates(ingredient[1].getWidth() / 2, 10);
		touch(game, MotionEvent.ACTION_DOWN, ice[0], ice[1]);
		touch(game, MotionEvent.ACTION_MOVE, 300, 300);
		// While dragged, the ice's horizontal centre follows the finger.
		assertEquals(300 - ingredient[1].getWidth() / 2, ingredient[1].getX(), 0.01);
		touch(game, MotionEvent.ACTION_MOVE, 252, 408);
		touch(game, MotionEvent.ACTION_UP, 252, 408);
		// Let go near 252,408, the ice is placed at w 35, h 45 rather than where the finger
		// lifted.
		assertEquals(game.getSize("w", 35), ingredient[1].getX(), 0.01);
		assertEquals(game.getSize("h", 45), ingredient[1].getY(), 0.01);

		frames(1100);
		tap(game, ingredient[2]);
		frames(600);
		assertEquals(1, container.getScaleX(), 0.001);
		GameAnimatedSprite[] fruits = new GameAnimatedSprite[6];
		for (Entity child : mixture.getTouchAreas()) {
			String tag = ((GameAnimatedSprite) child).getCurrentObject();
			// Fruit tags end in "ffffruit" and start with their index digit, 0 to 5, which picks
			// the array slot.
			if (tag.endsWith("ffffruit")) {
				fruits[tag.charAt(0) - '0'] = (GameAnimatedSprite) child;
			}
		}
		tap(game, fruits[fruit]);
		assertTrue(shake.isVisible());
		// Each fruit has six shake tiles, starting at 1 + 6 × fruit. For example, fruit 2 starts
		// at 13.
		assertEquals(1 + 6 * fruit, shake.getCurrentTileIndex());
		frames(600);
		assertEquals(0, container.getScaleX(), 0);
		assertTrue(onOffButton.getScaleX() > 1);
		tap(game, onOffButton);
	}

	/** Plays through the mixture with the given fruit and the shake, to the decoration scene. */
	public static Game decorationShown(int fruit) {
		Game game = mixtureShown();
		blend(game, fruit);
		// The wait times let the blending, then the bottle's shaking, finish before each arrow is
		// tapped.
		frames(6100);
		tap(game, sprite(game.getMixtureScene(), "rightArrow"));
		tap(game, sprite(game.getShakeScene(), "shakeBottle"));
		frames(5500);
		tap(game, sprite(game.getShakeScene(), "rightArrow"));
		return game;
	}

	/** A private sprite of a scene, by its field name. */
	public static <T> T sprite(Object scene, String name) {
		// Reads a private field by name, so renaming a field breaks the tests only when they run.
		return ReflectionHelpers.getField(scene, name);
	}

	public static void back(Game game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Taps the entity and tells whether that asked to end the app with status 0. */
	@SuppressWarnings("removal")
	public static boolean tapExits(Game game, Entity entity) {
		// Turns System.exit into an exception while allowing every other permission. The previous
		// manager is always restored in finally.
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
			// A tap that returns normally asked for no exit.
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
