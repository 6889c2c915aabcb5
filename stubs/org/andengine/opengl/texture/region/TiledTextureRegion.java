// Stand-in for the AndEngine tiled texture region: one region a tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion[] tiles;

	/**
	 * The texture is ignored here; AndEngine's tiled region keeps it.
	 */
	public TiledTextureRegion(Texture texture, TextureRegion... tiles) {
		this.tiles = tiles;
	}

	public int getTileCount() {
		return tiles.length;
	}

	@Override
	public TextureRegion getTextureRegion(int tileIndex) {
		return tiles[tileIndex];
	}

	public float getWidth(int tileIndex) {
		return tiles[tileIndex].getWidth();
	}

	public float getHeight(int tileIndex) {
		return tiles[tileIndex].getHeight();
	}
}
