// Stand-in for the AndEngine region factory: regions of an atlas the size of an asset image,
// whose size alone is read.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int textureX, int textureY) {
		BitmapFactory.Options size = readSize(context, assetPath);
		return new TextureRegion(atlas, textureX, textureY, size.outWidth, size.outHeight);
	}

	/** The region is placed when the atlas is built. */
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, Context context, String assetPath) {
		TextureRegion region = createFromAsset(atlas, context, assetPath, 0, 0);
		atlas.addRegion(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int textureX, int textureY, int columns, int rows) {
		BitmapFactory.Options size = readSize(context, assetPath);
		int tileWidth = size.outWidth / columns, tileHeight = size.outHeight / rows;
		TextureRegion[] tiles = new TextureRegion[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(atlas, textureX + i % columns * tileWidth, textureY + i / columns * tileHeight,
					tileWidth, tileHeight);
		}
		return new TiledTextureRegion(atlas, tiles);
	}

	private static BitmapFactory.Options readSize(Context context, String assetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("No image asset " + assetPath, e);
		}
		return options;
	}
}
