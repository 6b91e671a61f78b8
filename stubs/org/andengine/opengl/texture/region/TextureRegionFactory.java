/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(ITexture pTexture, int pX, int pY, int pWidth, int pHeight) {
		return new TextureRegion(pTexture, pX, pY, pWidth, pHeight);
	}
}
