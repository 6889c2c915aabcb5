// Stand-in for the texture packer extension's pack: the sheet's texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;

public class TexturePack {
	private final Texture texture;
	private final TexturePackTextureRegionLibrary library;

	TexturePack(Texture texture, TexturePackTextureRegionLibrary library) {
		this.texture = texture;
		this.library = library;
	}

	public Texture getTexture() {
		return texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return library;
	}

	public void loadTexture() {
		texture.load();
	}
}
