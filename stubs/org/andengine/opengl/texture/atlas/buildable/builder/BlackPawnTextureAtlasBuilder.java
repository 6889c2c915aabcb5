// Stand-in for the AndEngine atlas builder: places the regions in rows, left to right, each with
// its padding, spacing between them and a border round the atlas; fails when they don't fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends Texture> implements ITextureAtlasBuilder<S, T> {
	private final int borderSpacing, sourceSpacing, sourcePadding;

	public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
		this.borderSpacing = borderSpacing;
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}

	@Override
	public void build(T atlas, List<TextureRegion> regions) throws TextureAtlasBuilderException {
		int x = borderSpacing, y = borderSpacing, rowHeight = 0;
		for (TextureRegion region : regions) {
			int width = (int) region.getWidth() + 2 * sourcePadding;
			int height = (int) region.getHeight() + 2 * sourcePadding;
			if (x + width > atlas.getWidth() - borderSpacing) {
				x = borderSpacing;
				y += rowHeight + sourceSpacing;
				rowHeight = 0;
			}
			if (x + width > atlas.getWidth() - borderSpacing || y + height > atlas.getHeight() - borderSpacing) {
				throw new TextureAtlasBuilderException("The regions do not fit in the atlas.");
			}
			region.setTexturePosition(x + sourcePadding, y + sourcePadding);
			x += width + sourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
