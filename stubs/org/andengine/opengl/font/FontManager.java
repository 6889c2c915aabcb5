// Stand-in for the AndEngine font manager. There is no renderer, so there is nothing to upload.
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(Font font) {
	}
}
