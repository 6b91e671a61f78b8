/*
 * Builds the game-over menu atlas with four buttons (next, rate, more and like) stacked in one
 * column at x 0, with y equal to the row times MENU_HEIGHT. The atlas height is taken from four
 * rows, and Init must have run so that mGame is set.
 */
package com.pridarel.dogs.Textures;

import com.pridarel.dogs.MyOptions;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MyTexturesGameOver extends MyTexturesColor {
	public BitmapTextureAtlas mMenuTexture;
	public ITextureRegion mMenuNextTextureRegion;
	public ITextureRegion mMenuRateTextureRegion;
	public ITextureRegion mMenuMoreTextureRegion;
	public ITextureRegion mMenuLikeTextureRegion;

	public void createMenuTexture() {
		// The like button takes the last row, starting at 3*MENU_HEIGHT.
		mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT*4),TextureOptions.BILINEAR);
		mMenuNextTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_next.png", 0, 0);
		mMenuRateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_rate.png", 0, MyOptions.MENU_HEIGHT);
		mMenuMoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_more.png", 0, MyOptions.MENU_HEIGHT*2);
		mMenuLikeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_like.png", 0, MyOptions.MENU_HEIGHT*3);
		// load() comes only after all four regions are placed.
		mMenuTexture.load();
	}

	/**
	 * mMenuTexture is dereferenced here, so this relies on createMenuTexture having run.
	 */
	@Override
	protected void finalize() throws Throwable {
		mMenuTexture.clearTextureAtlasSources();
		super.finalize();
	}
}
