/*
 * Calls helpers of Game and ResourcesManager directly rather than through a scene: a particle
 * system and its moving source, a scaled simple sprite, the ad banner's visibility, clearing the
 * HUD, and the loaders for texture regions, tiled regions, music, sounds and fonts. Results are
 * checked against the 480 by 800 screen's scaled sizes from getSize.
 */
package com.norrerel.frozen.milkshakes.maker;

import static com.norrerel.frozen.milkshakes.maker.GameHost.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class OfferedCallsTest {

	@Test
	public void particleSystemSpritesAdsAndHudCallsRunFromTheGame() {
		Game game = GameHost.menuShown();
		// With these arguments no more than 4 particles live at once; the first starts left of the
		// scaled -290, with a scale between the scaled 0.5 and 1.
		BatchedSpriteParticleSystem system = game.particleSystem(0.5f, 10, 4, 0.5f, 1f, game.getParticleRegion(), 0, 0);
		game.getMenuScene().attachChild(system);
		frames(400);
		List<Particle<UncoloredSprite>> particles = system.getParticles();
		assertFalse(particles.isEmpty());
		assertTrue(particles.size() <= 4);
		assertTrue(particles.get(0).getEntity().getX() < game.getSize("w", -290));
		float scale = particles.get(0).getEntity().getScaleX();
		assertTrue(scale >= game.getSize("w", 0.5f) && scale < game.getSize("w", 1));

		// After setParticlePos(100, 200) each particle's region is centred on x 100 and starts no
		// higher than y 200.
		game.setParticlePos(100, 200);
		frames(600);
		assertFalse(particles.isEmpty());
		for (Particle<UncoloredSprite> particle : particles) {
			assertEquals(100 - game.getParticleRegion().getWidth() / 2, particle.getEntity().getX(), 0.01);
			assertTrue(particle.getEntity().getY() > 200 - game.getParticleRegion().getHeight() / 2);
		}
		// With spawning off every particle has died within 600 ms.
		system.setParticlesSpawnEnabled(false);
		frames(600);
		assertTrue(particles.isEmpty());

		// getSimpleSprite scales its numbers: x 10 becomes 48 and width 30 becomes 144, a factor
		// of 4.8, while y 20 becomes 160 and height 40 becomes 320, a factor of 8.
		GameSprite sprite = game.getSimpleSprite(10, 20, 30, 40, game.getParticleRegion());
		assertEquals(48, sprite.getX(), 0.001);
		assertEquals(160, sprite.getY(), 0.001);
		assertEquals(144, sprite.getWidth(), 0.001);
		assertEquals(320, sprite.getHeight(), 0.001);

		// The banner is the first child of the ad layout; invisibleAdmob hides it and visibleAdmob
		// shows it again.
		View banner = ((ViewGroup) game.findViewById(R.id.lay_admob_banner)).getChildAt(0);
		game.invisibleAdmob();
		frames(20);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		game.visibleAdmob();
		frames(20);
		assertEquals(View.VISIBLE, banner.getVisibility());

		HUD hud = game.getHud();
		hud.attachChild(sprite);
		hud.registerTouchArea(sprite);
		hud.registerEntityModifier(new MoveXModifier(1, 0, 100));
		// clearHud drops children, touch areas and modifiers: 500 ms later the HUD is empty and
		// its x is still 0, so the MoveXModifier never moved it.
		game.clearHud();
		frames(500);
		assertEquals(0, hud.getChildCount());
		assertTrue(hud.getTouchAreas().isEmpty());
		assertEquals(0, hud.getX(), 0);
	}

	@Test
	public void loadersKeepTheirRulesForRegionsAudioAndFonts() {
		Game game = GameHost.start();
		ResourcesManager resources = ResourcesManager.getInstance();

		// One region comes back per index, in the order given, and a repeated index gives the same
		// object; index 3 sits at x 384, that is 3 * 128.
		TextureRegion[] picked = resources.loadResource("gfx/dialog/", "dialog.xml", new int[] { 3, 0, 3 });
		assertEquals(3, picked.length);
		assertEquals(384, picked[0].getTextureX());
		assertEquals(0, picked[1].getTextureX());
		assertSame(picked[0], picked[2]);
		// loadEntireResource returns the first n regions, so region 5 sits at 5 * 128.
		TextureRegion[] all = resources.loadEntireResource("gfx/menu_screen/", "menu_screen.xml", 6);
		assertEquals(6, all.length);
		assertEquals(5 * 128, all[5].getTextureX());
		// A missing XML makes loadResource throw NullPointerException rather than return an empty
		// array.
		assertThrows(NullPointerException.class, () -> resources.loadResource("gfx/", "none.xml", new int[] { 0 }));

		// With a count of 0 the tiles are the listed indices in order, so tile 0 is region 4.
		TiledTextureRegion listed = resources.getAnimatedRegion("gfx/menu_screen/", "menu_screen.xml", new int[] { 4, 1 }, 0);
		assertEquals(2, listed.getTileCount());
		assertEquals(4 * 128, listed.getTextureRegion(0).getTextureX());
		// With a count of 3 the tiles are the first three regions, not region 4 onward: tile 2
		// sits at 2 * 128.
		TiledTextureRegion first = resources.getAnimatedRegion("gfx/menu_screen/", "menu_screen.xml", new int[] { 4 }, 3);
		assertEquals(3, first.getTileCount());
		assertEquals(2 * 128, first.getTextureRegion(2).getTextureX());

		// Each name keeps its own slot; only the first loads here, and each of the others leaves
		// null in its slot.
		Music[] music = resources.loadMusicResource("themeSound.mp3", "none.mp3", "oil.mp3");
		assertNotNull(music[0]);
		assertNull(music[1]);
		assertNull(music[2]);
		Sound[] sounds = resources.loadSoundResource("click.ogg", "none.ogg", "suger.ogg");
		assertNotNull(sounds[0]);
		assertNull(sounds[1]);
		assertNull(sounds[2]);

		// The font's size is the given 5 scaled by getSize for width.
		Font font = resources.loadFont("font/NimbusSansNarrow-Bold.otf", 5);
		assertNotNull(font.getTypeface());
		assertEquals(game.getSize("w", 5), font.getSize(), 0);
	}
}
