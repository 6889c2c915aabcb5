// Stand-in for the texture packer extension's region: one region of a pack, by its id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	private final int id;

	public TexturePackerTextureRegion(Texture texture, int id, int textureX, int textureY, int width, int height) {
		super(texture, textureX, textureY, width, height);
		this.id = id;
	}

	public int getID() {
		return id;
	}
}
