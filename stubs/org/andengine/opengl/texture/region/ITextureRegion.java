// Stand-in for the AndEngine texture region type.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
}
