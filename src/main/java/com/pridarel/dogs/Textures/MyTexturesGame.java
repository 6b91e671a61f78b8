/*
 * Holds the in-game graphics: a small atlas with a clock image, a standalone texture for the large
 * picture of the current index, and a factory for a yellow rectangle. createAtlases must come
 * before createGamePics. createColorBig loads the picture named by MyTexturesBckg.getPicName, and
 * changeColorBig swaps it for another index, unloading the texture it replaced.
 */
package com.pridarel.dogs.Textures;

import android.util.Log;

import com.pridarel.dogs.MyOptions;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class MyTexturesGame extends MyTexturesColor{
	public TextureRegion mClockTexture;
	private BitmapTextureAtlas mGameAtlas;
	public ITexture mClrTexture;
	
	public void createAtlases() {
		// The atlas is sized from 30 by 30 through GetNextPower2 and holds only the clock, at the
		// origin.
		mGameAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(30), MyOptions.GetNextPower2(30),TextureOptions.NEAREST);
	}
	
	public void createGamePics() {
		mClockTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameAtlas, mGame,"clock.png", 0, 0);	 
		mGameAtlas.load();
	}
	
	public Rectangle GetMoveRect(){
		// Returns a new 50 by 50 rectangle at (10, 10) on each call, coloured yellow (red 1, green
		// 1, blue 0).
		Rectangle moveRect = new Rectangle(10, 10, 50, 50, mGame.getVertexBufferObjectManager());
		moveRect.setColor(1.f,1.f,0);
		return moveRect;
	}

	private int currIdx=0;
	
	/**
	 * Opens "gfx/" plus the indexed name directly from the assets rather than through the
	 * factory's base path, so index 2 opens "gfx/c3.png". A failed open is logged and leaves
	 * mClrTexture as it was.
	 */
	public void createColorBig(final int index) {
		currIdx = index;
		
        try {
			mClrTexture = new BitmapTexture(mGame.getTextureManager(), new IInputStreamOpener() {
			        @Override
			        public InputStream open() throws IOException {
			                return mGame.getAssets().open("gfx/"+MyTexturesBckg.getPicName(index));
			        }
			        
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mClrTexture.load();
			
		} catch (IOException e) {
			Log.e("puzzle", e.getMessage());
		}
        
	}
	
	/**
	 * Passing the index already shown does nothing.
	 */
	public void changeColorBig(int index) {
		if(currIdx!=index)
		{
			currIdx=index;
			// The previous picture's texture is unloaded once a new one has replaced it.
			ITexture oldTexture=mClrTexture;
			createColorBig(index);
			// The identity check keeps the texture loaded when createColorBig failed and left
			// mClrTexture unchanged.
			if(oldTexture!=null && oldTexture!=mClrTexture) oldTexture.unload();
		}
	}
}
