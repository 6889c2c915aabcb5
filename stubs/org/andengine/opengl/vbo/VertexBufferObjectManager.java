// Stand-in for the AndEngine vertex buffer manager; with no renderer it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
