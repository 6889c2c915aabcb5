// Stand-in for the AndEngine tiled texture region type.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	TextureRegion getTextureRegion(int tileIndex);
}
