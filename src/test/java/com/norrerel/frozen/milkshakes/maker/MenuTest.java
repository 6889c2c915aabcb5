/*
 * Checks the menu scene and the activity's sound handling. Tests start a game through GameHost,
 * let the splash pass, then tap sprites found by field name and read tiles, scales, saved
 * preferences, the theme's MediaPlayer and the sound pool's count of clicks. They cover the sound
 * toggle and its saved soundInfo, the start button's delayed move to the mixture scene, the
 * back-key exit dialog, the splash ignoring the back key, and pause and resume.
 */
package com.norrerel.frozen.milkshakes.maker;

import static com.norrerel.frozen.milkshakes.maker.GameHost.sprite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.scene.MenuScene;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest {

	/** The host lists sounds played from an asset descriptor only in its own record. */
	private static int clicks(Game game) {
		// The count is the size of the shadow pool's private playedSounds list, read by
		// reflection, so it rises by one for each click that played.
		ShadowSoundPool pool = shadowOf(game.getEngine().getSoundManager().getSoundPool());
		return ReflectionHelpers.<List<?>>getField(pool, "playedSounds").size();
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndClicksOnlyWhileOn() {
		Game game = GameHost.menuShown();
		MenuScene menu = game.getMenuScene();
		GameAnimatedSprite soundButton = sprite(menu, "soundButton");
		MediaPlayer theme = game.getMusic()[0].getMediaPlayer();
		// Tile 2 marks sound on and tile 3 sound off, saved as soundInfo 2 and 1.
		assertEquals(2, soundButton.getCurrentTileIndex());

		// Whether a tap clicks follows the state at tap time: turning sound off still clicks once,
		// turning it on adds none, and the third tap, made while on, adds the second.
		GameHost.tap(game, soundButton);
		assertEquals(3, soundButton.getCurrentTileIndex());
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(theme.isPlaying());
		assertEquals(1, clicks(game));

		GameHost.tap(game, soundButton);
		assertEquals(2, soundButton.getCurrentTileIndex());
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(theme.isPlaying());
		assertEquals(1, clicks(game));

		GameHost.tap(game, soundButton);
		assertEquals(2, clicks(game));
	}

	@Test
	public void startButtonShowsPressedTileThenTheMixtureScene() {
		Game game = GameHost.menuShown();
		GameAnimatedSprite startButton = sprite(game.getMenuScene(), "startButton");

		GameHost.tap(game, startButton);
		// The pressed tile 1 shows at once, but the scene changes only after 250 ms of frames,
		// when both the manager and the engine hold the mixture scene.
		assertEquals(1, startButton.getCurrentTileIndex());
		assertSame(game.getMenuScene(), SceneManager.getInstance().getCurrentScene());

		GameHost.frames(250);
		assertSame(game.getMixtureScene(), SceneManager.getInstance().getCurrentScene());
		assertSame(game.getMixtureScene(), game.getEngine().getScene());
		assertTrue(game.getMixtureScene().getChildCount() > 0);
	}

	@Test
	public void backKeyOpensExitDialogWhoseNoHidesItAndYesEndsTheApp() {
		Game game = GameHost.menuShown();
		MenuScene menu = game.getMenuScene();
		GameAnimatedSprite transImg = sprite(menu, "transImg"), dialog = sprite(menu, "dialog");
		GameAnimatedSprite startButton = sprite(menu, "startButton");
		ShadowLog.clear();

		GameHost.back(game);
		// The back key also reaches the ad library's onBackPressed exactly once, seen in the log
		// under its tag.
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").stream().filter(l -> l.msg.equals("onBackPressed")).count());
		// The shade is at full scale at once, the dialog only after 450 ms.
		assertEquals(1, transImg.getScaleX(), 0);
		GameHost.frames(450);
		assertEquals(1, dialog.getScaleX(), 0);
		// While the dialog is open the start button ignores taps and stays on tile 0.
		GameHost.tap(game, startButton);
		assertEquals(0, startButton.getCurrentTileIndex());

		GameHost.tap(game, sprite(menu, "noButton"));
		// No shrinks shade and dialog to zero, and the start button responds again.
		assertEquals(0, transImg.getScaleX(), 0);
		assertEquals(0, dialog.getScaleX(), 0);
		GameHost.tap(game, startButton);
		assertEquals(1, startButton.getCurrentTileIndex());

		// The mixture scene has its own dialog, whose yes asks to exit with status 0.
		GameHost.frames(250);
		GameHost.back(game);
		GameHost.frames(450);
		assertTrue(GameHost.tapExits(game, sprite(game.getMixtureScene(), "yesButton")));
	}

	@Test
	public void backKeyOnSplashDoesNothing() {
		Game game = GameHost.start();
		// During the splash the back key is ignored: the manager still has no current scene and
		// the engine still shows the splash.
		GameHost.back(game);
		GameHost.frames(100);
		assertEquals(null, SceneManager.getInstance().getCurrentScene());
		assertEquals("SplashScene", game.getEngine().getScene().getClass().getSimpleName());
	}

	@Test
	public void aTouchWhereTheHiddenDialogsYesWasDoesNotEndTheApp() {
		Game game = GameHost.menuShown();
		GameAnimatedSprite yes = sprite(game.getMenuScene(), "yesButton");
		// The tap lands on the middle of the hidden dialog's yes button and must not end the app.
		assertFalse(GameHost.tapExits(game, yes));
	}

	@Test
	public void pauseStopsTheThemeAndResumePlaysItUnlessSoundIsOff() {
		ActivityController<Game> controller = GameHost.launch();
		Game game = controller.get();
		MediaPlayer theme = game.getMusic()[0].getMediaPlayer();

		// launch returns the controller so the lifecycle can be driven directly.
		controller.pause();
		assertFalse(theme.isPlaying());
		controller.resume();
		assertTrue(theme.isPlaying());

		// With soundInfo 1 saved, resume leaves the theme stopped.
		game.getEditor().putInt("soundInfo", 1).commit();
		controller.pause();
		controller.resume();
		assertFalse(theme.isPlaying());
	}

	@Test
	public void savedSoundInfoDecidesTheSoundButtonsFirstTile() {
		Game game = GameHost.menuShown();
		// Turning sound off, then going to the mixture scene and back, leaves the sound button
		// read again starting on tile 3.
		GameHost.tap(game, sprite(game.getMenuScene(), "soundButton"));
		GameHost.tap(game, sprite(game.getMenuScene(), "startButton"));
		GameHost.frames(250);

		GameHost.tap(game, sprite(game.getMixtureScene(), "leftArrow"));
		assertSame(game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		GameAnimatedSprite soundButton = sprite(game.getMenuScene(), "soundButton");
		assertEquals(3, soundButton.getCurrentTileIndex());
	}
}
