// Stand-in for the AndEngine texture: a size in pixels; with no renderer it holds no pixels.
package org.andengine.opengl.texture;

public class Texture {
	private final TextureManager textureManager;
	private final int width, height;

	public Texture(TextureManager textureManager, int width, int height) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void load() {
		textureManager.loadTexture(this);
	}
}
