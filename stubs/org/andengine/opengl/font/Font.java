// Stand-in for the AndEngine font: a typeface at a size, in a colour, on its own texture.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;

public class Font {
	private final FontManager fontManager;
	private final Texture texture;
	private final Typeface typeface;
	private final float size;

	Font(FontManager fontManager, Texture texture, Typeface typeface, float size) {
		this.fontManager = fontManager;
		this.texture = texture;
		this.typeface = typeface;
		this.size = size;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public float getSize() {
		return size;
	}

	public void load() {
		texture.load();
		fontManager.loadFont(this);
	}
}
