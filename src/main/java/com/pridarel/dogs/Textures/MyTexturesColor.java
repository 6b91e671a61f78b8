/*
 * Base class for the texture holders. Init stores the activity that subclasses build textures with
 * and sets the factory's "gfx/" asset path, so it must run before any create method.
 */
package com.pridarel.dogs.Textures;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class MyTexturesColor {
	protected BaseGameActivity mGame;
	
	public void Init(BaseGameActivity game){		
		mGame = game;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");		
	}
	
	@Override
	protected void finalize() throws Throwable {
		mGame = null;
		super.finalize();
	}
	
}
