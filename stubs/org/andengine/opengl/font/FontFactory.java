/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize) {
		return new Font(pTypeface, pSize);
	}

	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(pTypeface, pSize);
	}
}
