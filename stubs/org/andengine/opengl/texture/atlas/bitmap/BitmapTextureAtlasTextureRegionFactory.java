/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** A region of the asset image's size at (x, y) of the atlas; a missing asset is logged and gives an empty region. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, final Context pContext, String pAssetPath, int pX, int pY) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			BitmapTexture image = new BitmapTexture(null, new IInputStreamOpener() {
				public InputStream open() throws IOException {
					return pContext.getAssets().open(path);
				}
			}, null);
			return new TextureRegion(pAtlas, pX, pY, image.getWidth(), image.getHeight());
		} catch (IOException e) {
			Log.e("AndEngine", "Failed loading asset " + path, e);
			return new TextureRegion(pAtlas, pX, pY, 0, 0);
		}
	}
}
