/*
 * Plays the mixture and shake scenes with GameHost.blend and timed frames. The tests check the
 * blend's animation, the right arrow that appears when each step is done, the bottle's rocking,
 * the shake scene's back-key dialog and the return to a fresh mixture. The fruit chosen in blend
 * fixes the tiles the shake cycles through while blending and the tile the decoration scene shows
 * later.
 */
package com.norrerel.frozen.milkshakes.maker;

import static com.norrerel.frozen.milkshakes.maker.GameHost.frames;
import static com.norrerel.frozen.milkshakes.maker.GameHost.sprite;
import static com.norrerel.frozen.milkshakes.maker.GameHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.scene.MixtureScene;
import com.norrerel.frozen.milkshakes.maker.scene.ShakeScene;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MixtureShakeTest {

	@Test
	public void mixtureIsPouredIcedFlavouredAndBlendedThenLeadsToTheShakeScene() {
		Game game = GameHost.mixtureShown();
		MixtureScene mixture = game.getMixtureScene();
		GameHost.blend(game, 2);
		GameAnimatedSprite shake = sprite(mixture, "shakeMixture"), rightArrow = sprite(mixture, "rightArrow");

		// Blending tiles are the five after 1 + 6 * fruit: fruit 2 gives 14 to 18; the arrow only
		// shows once the blend has run about 6 s.
		frames(3000);
		assertTrue(shake.getCurrentTileIndex() >= 14 && shake.getCurrentTileIndex() <= 18);
		assertFalse(rightArrow.isVisible());
		frames(3100);
		assertEquals(0, ((GameAnimatedSprite) sprite(mixture, "milkMixture")).getAlpha(), 0);
		assertTrue(rightArrow.isVisible());

		tap(game, rightArrow);
		assertSame(game.getShakeScene(), SceneManager.getInstance().getCurrentScene());
		// getSelectedShake keeps the fruit index that blend tapped.
		assertEquals(2, mixture.getSelectedShake());
	}

	@Test
	public void bottleShakesThenRightLeadsToDecorationAndLeftBackToAFreshMixture() {
		Game game = GameHost.mixtureShown();
		GameHost.blend(game, 4);
		frames(6100);
		tap(game, sprite(game.getMixtureScene(), "rightArrow"));
		ShakeScene shakeScene = game.getShakeScene();
		GameAnimatedSprite bottle = sprite(shakeScene, "shakeBottle"), rightArrow = sprite(shakeScene, "rightArrow");
		float bottleY = bottle.getY();
		// Here the dialog closes with no and the scene stays.
		GameHost.back(game);
		frames(450);
		assertEquals(1, ((GameAnimatedSprite) sprite(shakeScene, "dialog")).getScaleX(), 0);
		tap(game, sprite(shakeScene, "noButton"));
		assertEquals(0, ((GameAnimatedSprite) sprite(shakeScene, "transImg")).getScaleX(), 0);

		// Tapping the bottle hides its hint and rocks it; the right arrow does nothing until the
		// shake ends.
		tap(game, bottle);
		assertFalse(((GameAnimatedSprite) sprite(shakeScene, "shakeBottleText")).isVisible());
		frames(1000);
		// Once done, the bottle is upright again and 20 scaled units lower than it started, and
		// the arrow shows.
		assertEquals(50, bottle.getRotation(), 0);
		tap(game, rightArrow);
		assertSame(shakeScene, SceneManager.getInstance().getCurrentScene());
		frames(4500);
		assertEquals(0, bottle.getRotation(), 0);
		assertEquals(bottleY + game.getSize("h", 20), bottle.getY(), 0.01);
		assertTrue(rightArrow.isVisible());

		// Left goes back to the mixture scene, whose carton is back at its start height after 1100
		// ms, so a second blend can run as the first did.
		tap(game, sprite(shakeScene, "leftArrow"));
		MixtureScene mixture = game.getMixtureScene();
		assertSame(mixture, SceneManager.getInstance().getCurrentScene());
		GameAnimatedSprite carton = ((GameAnimatedSprite[]) sprite(mixture, "ingredient"))[0];
		frames(1100);
		assertEquals(game.getSize("h", 15), carton.getY(), 0.01);

		// A full second round with fruit 4 reaches decoration with shake tile 22.
		GameHost.blend(game, 4);
		frames(6100);
		tap(game, sprite(mixture, "rightArrow"));
		tap(game, sprite(shakeScene, "shakeBottle"));
		frames(5500);
		tap(game, sprite(shakeScene, "rightArrow"));
		assertSame(game.getDecorationScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(22, ((GameAnimatedSprite) sprite(game.getDecorationScene(), "shakeMixture")).getCurrentTileIndex());
	}

	@Test
	public void eachFlavourBlendsItsOwnFiveFrames() {
		Game game = GameHost.mixtureShown();
		GameHost.blend(game, 4);
		GameAnimatedSprite shake = sprite(game.getMixtureScene(), "shakeMixture");
		// Sampling every 50 ms for 500 ms sees exactly tiles 26 to 30, that is 2 + 6 * 4 through 6
		// + 6 * 4, and never tile 25, which blend checks right after the fruit tap.
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 10; i++) {
			seen.add(shake.getCurrentTileIndex());
			frames(50);
		}
		assertEquals(Set.of(26, 27, 28, 29, 30), seen);
	}

	@Test
	public void iceLetGoAwayFromTheMixtureStaysLooseAndDraggable() {
		Game game = GameHost.mixtureShown();
		MixtureScene mixture = game.getMixtureScene();
		GameAnimatedSprite[] ingredient = sprite(mixture, "ingredient");
		frames(1100);
		tap(game, ingredient[0]);
		frames(7000);

		// The ice is dropped at (100, 700), far from the mixture, so it stays where it fell and
		// remains a touch area.
		GameHost.touch(game, MotionEvent.ACTION_DOWN, ingredient[1].getX() + 5, ingredient[1].getY() + 5);
		GameHost.touch(game, MotionEvent.ACTION_MOVE, 100, 700);
		GameHost.touch(game, MotionEvent.ACTION_UP, 100, 700);
		assertEquals(100 - ingredient[1].getWidth() / 2, ingredient[1].getX(), 0.01);
		assertTrue(mixture.getTouchAreas().contains(ingredient[1]));
		frames(1100);
		// With the ice not placed, the next ingredient does not come in and is still above the
		// screen.
		assertTrue(ingredient[2].getY() < 0);
	}
}
