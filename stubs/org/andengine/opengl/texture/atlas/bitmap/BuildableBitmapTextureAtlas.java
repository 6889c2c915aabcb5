// Stand-in for the AndEngine buildable atlas: its regions get their places when it is built.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final List<TextureRegion> regions = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height,
			TextureOptions textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	void addRegion(TextureRegion region) {
		regions.add(region);
	}

	public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
			throws TextureAtlasBuilderException {
		// Regions stay listed after building here, so a second build places them again; AndEngine
		// clears its list.
		builder.build(this, regions);
	}
}
