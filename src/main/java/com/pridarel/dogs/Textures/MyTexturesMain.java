/*
 * Prepares the title-screen graphics: a splash image in its own atlas and a six-button main-menu
 * atlas. createSplashTexture must run before getSplash, which wraps the splash region in a sprite.
 * createMenuTexture places new game, continue, options, more, like and rate one below another at x
 * 0, with each row MENU_HEIGHT tall. Init must run first, since both create methods use mGame.
 */
package com.pridarel.dogs.Textures;

import com.pridarel.dogs.MyOptions;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class MyTexturesMain extends MyTexturesColor {

	public BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splashTextureRegion;
	public BitmapTextureAtlas mMenuTexture;
	public ITextureRegion mMenuNewGameTextureRegion;
	public ITextureRegion mMenuContinueTextureRegion;
	public ITextureRegion mMenuRateTextureRegion;
	public ITextureRegion mMenuLikeTextureRegion;
	public ITextureRegion mMenuMoreTextureRegion;
	public ITextureRegion mMenuOptionsTextureRegion;

	public void createSplashTexture() {
		// The atlas is sized from SPLASH_WIDTH by SPLASH_HEIGHT through GetNextPower2, with the
		// image at the origin.
		splashTextureAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.SPLASH_WIDTH), MyOptions.GetNextPower2(MyOptions.SPLASH_HEIGHT),TextureOptions.BILINEAR);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, mGame,"splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public Sprite getSplash(){
		// Each call returns a new sprite at (0, 0) that shares the same region.
		Sprite res = new Sprite(0, 0, splashTextureRegion, mGame.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)	{
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on after the default preDraw setup, each time the splash
				// is drawn.
				pGLState.enableDither();
			}
		};
		return res;
	}

	public void createMenuTexture() {
		// The row order differs from the field order: options is row 2 and rate is row 5, so rate
		// starts at y 5*MENU_HEIGHT.
		mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT*6),TextureOptions.BILINEAR);
		mMenuNewGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_new.png", 0, 0);
		mMenuContinueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_continue.png", 0, MyOptions.MENU_HEIGHT);
		mMenuOptionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_options.png", 0, MyOptions.MENU_HEIGHT*2);
		mMenuMoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_more.png", 0, MyOptions.MENU_HEIGHT*3);
		mMenuLikeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_like.png", 0, MyOptions.MENU_HEIGHT*4);
		mMenuRateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame,"m_rate.png", 0, MyOptions.MENU_HEIGHT*5);
		mMenuTexture.load();
	}

	/**
	 * Both atlases are dereferenced here, so both create methods must have run.
	 */
	@Override
	protected void finalize() throws Throwable {
		splashTextureAtlas.clearTextureAtlasSources();
		mMenuTexture.clearTextureAtlasSources();
		super.finalize();
	}
}
