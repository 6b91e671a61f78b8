/*
 * Loads the fixed main-menu background picture "backmain.png" into its own atlas and sets it as a
 * scene's background. The constructor stores the activity and sets the "gfx/" path, and
 * createBackground builds and loads the atlas. CreateSceneBackground must come after
 * createBackground, since it wraps the loaded region in a sprite at the origin.
 */
package com.pridarel.dogs.Textures;

import com.pridarel.dogs.MyOptions;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class MyTexturesMenuBckg {

	private BaseGameActivity mGame;

	@Override
	protected void finalize() throws Throwable {
		// mBckgMenuAtlas is dereferenced here, so this relies on createBackground having run.
		mBckgMenuAtlas.clearTextureAtlasSources();
		mGame=null;
		super.finalize();
	}
	
    public MyTexturesMenuBckg(BaseGameActivity game){
		mGame = game;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}
	
	

	private BitmapTextureAtlas mBckgMenuAtlas;
	private TextureRegion mBckgMenuRegion;
	
	public void createBackground() {
		// Uses the same sizing as the game backgrounds, from PIC_WIDTH by PIC_HEIGHT, with nearest
		// filtering.
		mBckgMenuAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.PIC_WIDTH), MyOptions.GetNextPower2(MyOptions.PIC_HEIGHT),TextureOptions.NEAREST);
		mBckgMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgMenuAtlas, mGame,"backmain.png", 0, 0);
		mBckgMenuAtlas.load();
	}
	
	public void CreateSceneBackground(Scene scene){
		// Unlike MyTexturesBckg, no background colour is set here; only the sprite is installed.
		Sprite bckgSprite = new Sprite(0, 0, mBckgMenuRegion, mGame.getVertexBufferObjectManager());
		SpriteBackground bg = new SpriteBackground(bckgSprite);
		scene.setBackground(bg);
	}
	
}
