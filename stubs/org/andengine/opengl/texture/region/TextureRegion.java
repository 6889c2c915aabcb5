// Stand-in for the AndEngine texture region: a rectangle of a texture, in pixels.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {
	private int textureX, textureY;
	private final int width, height;

	/**
	 * The texture argument is ignored here; AndEngine's region keeps it.
	 */
	public TextureRegion(Texture texture, int textureX, int textureY, int width, int height) {
		this.textureX = textureX;
		this.textureY = textureY;
		this.width = width;
		this.height = height;
	}

	public int getTextureX() {
		return textureX;
	}

	public void setTexturePosition(int textureX, int textureY) {
		this.textureX = textureX;
		this.textureY = textureY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
