/*
 * Builds one atlas holding the rate and skip buttons side by side. Init must run before
 * createButtons so that mGame is set.
 */
package com.pridarel.dogs.Textures;

import com.pridarel.dogs.MyOptions;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MyTexturesRateMe  extends MyTexturesColor{
	private BitmapTextureAtlas mAtlas;
	public ITextureRegion mtxRate;
	public ITextureRegion mtxSkip;
	
	public void createButtons() {
		// The width covers both buttons: rating at x 0 and skip at x RATE_WIDTH, both at y 0, so
		// the height only needs RATE_HEIGHT.
		mAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.RATE_WIDTH+MyOptions.SKIPRATE_WIDTH), MyOptions.GetNextPower2(MyOptions.RATE_HEIGHT),TextureOptions.BILINEAR);
		mtxRate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, mGame,"rating.png", 0, 0);
		mtxSkip = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, mGame,"skip.png", MyOptions.RATE_WIDTH, 0);
		mAtlas.load();		
	}

}
