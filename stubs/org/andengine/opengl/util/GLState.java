/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.util;

/** The GL state while drawing; there is no GL here, so it sets nothing. */
public class GLState {
	public void enableDither() {
	}
}
