package com.norrerel.frozen.milkshakes.maker;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, run by README's start command and kept out of the test run: the Android host
 * creates Game on a 480x800 portrait screen and drives its frames for six seconds; each scene
 * that shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public class GameStart {

	@Test
	public void run() {
		Game game = GameHost.start();
		Scene shown = null;
		// Samples every 100 ms up to 6000 ms and prints only when the scene has changed, so each
		// showing prints once.
		for (int millis = 0; millis <= 6000; millis += 100) {
			if (game.getEngine().getScene() != shown) {
				shown = game.getEngine().getScene();
				System.out.printf("%.1f s: %s shows%n", millis / 1000f, shown.getClass().getSimpleName());
			}
			GameHost.frames(100);
		}
	}
}
