// Stand-in for the AndEngine bitmap source type; the builders here place regions instead.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
