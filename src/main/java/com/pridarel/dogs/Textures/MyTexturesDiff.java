/*
 * Builds one menu atlas holding six button images stacked in a single column: five level buttons
 * and a back button. Each image sits at x 0, with y equal to its row times MENU_HEIGHT, and the
 * atlas height is taken from six rows. createMenuTexture needs Init to have run first so that
 * mGame is set.
 */
package com.pridarel.dogs.Textures;

import com.pridarel.dogs.MyOptions;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MyTexturesDiff extends MyTexturesColor{

	public BitmapTextureAtlas mMenuTexture;
	public ITextureRegion mMenuBackTextureRegion;
	public ITextureRegion mMenuL1TextureRegion;
	public ITextureRegion mMenuL2TextureRegion;
	public ITextureRegion mMenuL3TextureRegion;
	public ITextureRegion mMenuL4TextureRegion;
	public ITextureRegion mMenuL5TextureRegion;
	
	public void createMenuTexture() {
		// The rows are L1 at 0, L2 at MENU_HEIGHT, L3 at 2*MENU_HEIGHT, and so on, up to back at
		// 5*MENU_HEIGHT. For example, if MENU_HEIGHT were 80, the back button would start at y
		// 400.
		mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT*6), TextureOptions.BILINEAR);
		mMenuL1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L1.png", 0, 0);
		mMenuL2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L2.png", 0, MyOptions.MENU_HEIGHT);
		mMenuL3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L3.png", 0, MyOptions.MENU_HEIGHT*2);
		mMenuL4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L4.png", 0, MyOptions.MENU_HEIGHT*3);
		mMenuL5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L5.png", 0, MyOptions.MENU_HEIGHT*4);

		mMenuBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_back.png", 0, MyOptions.MENU_HEIGHT*5);
		// load() comes only after all six regions are placed, so every image is in the atlas when
		// it loads.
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
