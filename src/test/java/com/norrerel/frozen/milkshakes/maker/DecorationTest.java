/*
 * Drives the decoration scene end to end on a 480 by 800 screen. Each test plays the mixture and
 * shake scenes through GameHost.decorationShown with a chosen fruit, then taps, drags and lets
 * frames pass, reading private scene fields by name through GameHost.sprite. pick opens one item
 * panel and taps one of its items, and finalButtons moves the scene on to its last row of buttons.
 * The tests check tiles, scales, touch areas, toasts, the saved picture and started intents.
 * Frames must pass between steps so that the scene's growing and moving modifiers finish before
 * the next touch needs them.
 */
package com.norrerel.frozen.milkshakes.maker;

import static com.norrerel.frozen.milkshakes.maker.GameHost.frames;
import static com.norrerel.frozen.milkshakes.maker.GameHost.sprite;
import static com.norrerel.frozen.milkshakes.maker.GameHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.scene.DecorationScene;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;

import java.io.File;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class DecorationTest {

	/** Opens panel panel with its icon and taps its item-th item. */
	private static void pick(Game game, int panel, int item) {
		DecorationScene decoration = game.getDecorationScene();
		// 450 ms of frames lets the panel grow to full scale, as the first test checks, before its
		// items are where a tap can reach them.
		tap(game, ((GameAnimatedSprite[]) sprite(decoration, "icon"))[panel]);
		frames(450);
		GameAnimatedSprite container = ((GameAnimatedSprite[]) sprite(decoration, "itemContainer"))[panel];
		for (Entity touchArea : decoration.getTouchAreas()) {
			// An item is found by two checks: its parent is this panel's container, and its
			// current tag starts with the item's number, so item 3 matches a tag beginning with
			// "3".
			if (touchArea.getParent() == container && ((GameAnimatedSprite) touchArea).getCurrentObject().startsWith(item + "")) {
				tap(game, touchArea);
				return;
			}
		}
		// Failing here keeps a wrong panel or item number from passing as a tap that did nothing.
		throw new AssertionError("no item " + item + " in panel " + panel);
	}

	private static GameAnimatedSprite[] finalButtons(Game game) {
		// The right arrow moves the scene to its final state; 1100 ms of frames lets the buttons
		// grow in before the array is read.
		tap(game, sprite(game.getDecorationScene(), "rightArrow"));
		frames(1100);
		return sprite(game.getDecorationScene(), "finalButton");
	}

	@Test
	public void panelsDressTheCupAndAddPiecesThatDragAndLeftGoesBackToShake() {
		Game game = GameHost.decorationShown(1);
		DecorationScene decoration = game.getDecorationScene();
		GameAnimatedSprite[] icons = sprite(decoration, "icon"), panels = sprite(decoration, "itemContainer");
		// With fruit 1 the cup shows tile 19, and the shake test with fruit 4 expects 22, so this
		// tile follows the fruit chosen in blend.
		assertEquals(19, ((GameAnimatedSprite) sprite(decoration, "shakeMixture")).getCurrentTileIndex());

		tap(game, icons[2]);
		frames(450);
		assertEquals(1, panels[2].getScaleX(), 0);
		// While a panel is open the other icons leave the touch areas, so no second panel can open
		// over it; closing puts them back.
		assertFalse(decoration.getTouchAreas().contains(icons[0]));
		tap(game, ((GameAnimatedSprite[]) sprite(decoration, "closeButton"))[2]);
		assertEquals(0, panels[2].getScaleX(), 0);
		assertTrue(decoration.getTouchAreas().contains(icons[0]));

		// Picking an item also closes its panel, which the zero scale right after checks.
		pick(game, 0, 3);
		assertEquals(27, ((GameAnimatedSprite) sprite(decoration, "strawOnCup")).getCurrentTileIndex());
		assertEquals(0, panels[0].getScaleX(), 0);
		pick(game, 1, 2);
		assertEquals(11, ((GameAnimatedSprite) sprite(decoration, "milkshakeCup")).getCurrentTileIndex());
		pick(game, 3, 4);
		assertEquals(4, ((GameAnimatedSprite) sprite(decoration, "bg")).getCurrentTileIndex());
		// Panels 2 and 5 add pieces to candyList and sweetList rather than changing a tile, and
		// panel 4 feeds toppingList; the first entry of each list is the piece just added.
		pick(game, 2, 5);
		pick(game, 4, 1);
		pick(game, 5, 2);
		assertEquals(5, ((List<GameAnimatedSprite>) sprite(decoration, "candyList")).get(0).getCurrentTileIndex());
		assertEquals(43, ((List<GameAnimatedSprite>) sprite(decoration, "toppingList")).get(0).getCurrentTileIndex());
		GameAnimatedSprite sweet = ((List<GameAnimatedSprite>) sprite(decoration, "sweetList")).get(0);
		assertEquals(35, sweet.getCurrentTileIndex());

		// The drag starts on the piece's middle and ends at (300, 700); the piece keeps its centre
		// under the finger, so its x becomes 300 minus half its width.
		float[] middle = sweet.convertLocalToSceneCoordinates(sweet.getWidth() / 2, sweet.getHeight() / 2);
		GameHost.touch(game, MotionEvent.ACTION_DOWN, middle[0], middle[1]);
		GameHost.touch(game, MotionEvent.ACTION_MOVE, 300, 700);
		GameHost.touch(game, MotionEvent.ACTION_UP, 300, 700);
		assertEquals(300 - sweet.getWidth() / 2, sweet.getX(), 0.01);
		assertEquals(700 - sweet.getHeight() / 2, sweet.getY(), 0.01);
		// Opening a panel also takes placed pieces out of the touch areas, so they can't be
		// dragged while it is open.
		tap(game, icons[0]);
		assertFalse(decoration.getTouchAreas().contains(sweet));
		tap(game, ((GameAnimatedSprite[]) sprite(decoration, "closeButton"))[0]);

		// Left returns to the shake scene at once; 50 ms later the HUD has no children, so nothing
		// the decoration scene put there is left behind.
		tap(game, sprite(decoration, "leftArrow"));
		assertSame(game.getShakeScene(), SceneManager.getInstance().getCurrentScene());
		frames(50);
		assertEquals(0, game.getHud().getChildCount());
	}

	@Test
	public void decorationDialogYesGoesToTheMenuAndNoEndsTheApp() {
		Game game = GameHost.decorationShown(0);
		// The back key opens the dialog, which needs 450 ms to grow in before yes or no can be
		// hit.
		GameHost.back(game);
		frames(450);
		// Yes goes to the menu, empties the HUD and hides the view used for eating.
		tap(game, sprite(game.getDecorationScene(), "yesButton"));
		frames(50);
		assertSame(game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(0, game.getHud().getChildCount());
		assertEquals(View.INVISIBLE, game.getViewForEat().getVisibility());

		// A fresh game is needed for no, since no asks to end the app; tapExits turns that request
		// into a true result instead of ending the test run.
		game = GameHost.decorationShown(0);
		GameHost.back(game);
		frames(450);
		assertTrue(GameHost.tapExits(game, sprite(game.getDecorationScene(), "noButton")));
	}

	@Test
	public void finalButtonsDrinkSaveShareAndOpenTheStore() {
		Game game = GameHost.decorationShown(0);
		DecorationScene decoration = game.getDecorationScene();
		pick(game, 2, 0);
		GameAnimatedSprite candy = ((List<GameAnimatedSprite>) sprite(decoration, "candyList")).get(0);
		GameAnimatedSprite[] icons = sprite(decoration, "icon");
		GameAnimatedSprite[] buttons = finalButtons(game);
		// After the right arrow the icons sit at the scaled height 140, the left arrow is hidden,
		// placed pieces can no longer be touched and the fourth button has grown to full scale.
		assertEquals(game.getSize("h", 140), icons[0].getY(), 0);
		assertFalse(((GameAnimatedSprite) sprite(decoration, "leftArrow")).isVisible());
		assertFalse(decoration.getTouchAreas().contains(candy));
		assertEquals(1, buttons[3].getScaleX(), 0);

		// Drink first shows a toast and then waits for taps on the drinking area.
		tap(game, buttons[0]);
		frames(20);
		assertEquals("Now Start Drink", ShadowToast.getTextOfLatestToast());
		GameAnimatedSprite shake = sprite(decoration, "shakeMixture");
		// One drinking tap shrinks the shake to 0.8 and each piece to 0.9 of their height.
		tap(game, sprite(decoration, "transImgForDrink"));
		assertEquals(0.8f, shake.getScaleY(), 0.0001);
		assertEquals(0.9f, candy.getScaleY(), 0.0001);

		// Save hides the buttons while the screen is captured and shows them again once frames
		// have run; the PNG is then read only for its bounds, 480 by 480.
		tap(game, buttons[3]);
		assertFalse(buttons[0].isVisible());
		frames(50);
		assertTrue(buttons[0].isVisible());
		assertEquals("Picture is saved in directry KidsFun", ShadowToast.getTextOfLatestToast());
		File png = new File(Environment.getExternalStorageDirectory(), "KidsFun/MilkShakeGame.png");
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(png.getPath(), size);
		assertEquals(480, size.outWidth);
		assertEquals(480, size.outHeight);
		// A second save finds the picture already there and shows a different toast.
		tap(game, buttons[3]);
		frames(20);
		assertEquals("Pic has been saved in directory KidsFun", ShadowToast.getTextOfLatestToast());

		// Share starts a chooser around an ACTION_SEND of the saved PNG's file Uri; a second share
		// starts a chooser again.
		tap(game, buttons[1]);
		frames(50);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(game, buttons[1]);
		frames(20);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());

		// More games shows its pressed tile 5 and, when a store can take it, opens a market: Uri.
		tap(game, buttons[2]);
		assertEquals(5, buttons[2].getCurrentTileIndex());
		assertEquals("market", shadowOf(game).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void saveAfterShareStillSavesInTheFolder() {
		Game game = GameHost.decorationShown(0);
		// Sharing before any save must not stop a later save from writing into the folder and
		// showing the first-save toast.
		GameAnimatedSprite[] buttons = finalButtons(game);
		tap(game, buttons[1]);
		frames(50);
		tap(game, buttons[3]);
		frames(50);
		assertEquals("Picture is saved in directry KidsFun", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesFallsBackToTheWebAddressWithoutAStoreApp() {
		Game game = GameHost.decorationShown(0);
		GameAnimatedSprite[] buttons = finalButtons(game);
		// With activity checks on and only the web intent resolvable, the market: intent has no
		// handler, so the button falls back to the https address.
		shadowOf(game.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);

		tap(game, buttons[2]);
		assertEquals("https", shadowOf(game).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void aFailedCaptureBringsTheButtonsBack() {
		Game game = GameHost.decorationShown(0);
		GameAnimatedSprite[] buttons = finalButtons(game);
		// Deleting the folder makes the capture fail; the buttons still come back once frames
		// pass, and no share or other activity is started.
		new File(Environment.getExternalStorageDirectory(), "KidsFun").delete();

		tap(game, buttons[3]);
		assertFalse(buttons[1].isVisible());
		frames(50);
		assertTrue(buttons[1].isVisible());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void drinkingDrainsTheShakeAndPiecesDownToNothing() {
		Game game = GameHost.decorationShown(0);
		pick(game, 5, 0);
		GameAnimatedSprite sweet = ((List<GameAnimatedSprite>) sprite(game.getDecorationScene(), "sweetList")).get(0);
		tap(game, finalButtons(game)[0]);
		// Fourteen taps are more than enough to empty the cup: one tap already takes the shake to
		// 0.8.
		for (int i = 0; i < 14; i++) {
			tap(game, sprite(game.getDecorationScene(), "transImgForDrink"));
		}
		// The shake ends at exactly 0 and the sweet at 0, so their scales don't go below zero
		// however many taps follow.
		assertEquals(0, ((GameAnimatedSprite) sprite(game.getDecorationScene(), "shakeMixture")).getScaleY(), 0);
		assertEquals(0, sweet.getScaleY(), 0.00001);
	}
}
