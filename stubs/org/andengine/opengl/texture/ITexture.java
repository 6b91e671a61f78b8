/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.texture;

public interface ITexture {
	/** Uploads the texture for drawing; nothing is drawn here. */
	public void load();

	public void unload();
}
