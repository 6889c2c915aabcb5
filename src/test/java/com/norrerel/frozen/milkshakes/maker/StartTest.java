/*
 * Starts the game once under Robolectric on a 480 by 800 dp screen and follows it from launch,
 * through the splash scene, to the menu. The first checks run straight after start: the window
 * flags, orientation, camera size, stored sound setting, current scene and audio. GameHost.frames
 * then advances the game in two steps. After the first step the splash must still show while the
 * other scenes' resources are already loaded, and only after the second step must the menu be the
 * current scene.
 */
package com.norrerel.frozen.milkshakes.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.norrerel.frozen.milkshakes.maker.scene.MenuScene;
import com.norrerel.frozen.milkshakes.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {

	@Test
	public void startShowsSplashPreloadsEverySceneThenMenuWithThemeLooping() {
		// soundInfo is set to 1 before the start, so the later check for 0 shows that starting the
		// game rewrote it rather than leaving a default in place.
		RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).edit().putInt("soundInfo", 1).commit();
		Game game = GameHost.start();

		int flags = game.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		assertEquals(480, game.getCamera().getWidth(), 0);
		assertEquals(800, game.getCamera().getHeight(), 0);
		assertEquals(0, game.getSharedPreferences().getInt("soundInfo", -1));
		assertTrue(game.getEngine().getScene() instanceof SplashScene);

		MediaPlayer theme = game.getMusic()[0].getMediaPlayer();
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		assertEquals(3, game.getSound().length);
		assertNotNull(game.getSound()[2]);

		GameHost.frames(2800);
		assertTrue(game.getEngine().getScene() instanceof SplashScene);
		assertEquals(60, game.getMixtureScene().getMixtureResource().getTileCount());
		assertEquals(65, game.getDecorationScene().getDecorationResource().getTileCount());
		assertNotNull(game.getMenuScene().getMenuResource());
		assertNotNull(game.getShakeScene().getShakeResource());

		GameHost.frames(400);
		assertSame(game.getMenuScene(), game.getEngine().getScene());
		assertTrue(game.getMenuScene().getChildCount() > 0);
		assertTrue(theme.isPlaying());
	}
}
