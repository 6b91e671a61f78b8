/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
