// Stand-in for the AndEngine font factory: a font from a font asset.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	public static Font createFromAsset(FontManager fontManager, TextureManager textureManager, int textureWidth,
			int textureHeight, TextureOptions textureOptions, AssetManager assetManager, String assetPath, float size,
			boolean antiAlias, int color) {
		// The anti-alias flag, colour and texture options are ignored here, unlike AndEngine.
		return new Font(fontManager, new Texture(textureManager, textureWidth, textureHeight),
				Typeface.createFromAsset(assetManager, assetPath), size);
	}
}
