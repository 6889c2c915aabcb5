// Stand-in for the AndEngine texture manager. There is no renderer, so there is nothing to upload.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture texture) {
	}
}
