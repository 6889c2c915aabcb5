// Stand-in for the texture packer extension's library: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(TexturePackerTextureRegion region) {
		regions.put(region.getID(), region);
	}

	public TexturePackerTextureRegion get(int id) {
		return regions.get(id);
	}
}
