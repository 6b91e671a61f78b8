/*
 * Loads one full-screen background picture into its own atlas and installs it as a scene
 * background. The onlyApp flag picks the picture: either the fixed name given to the constructor,
 * or an indexed picture "c1.png", "c2.png" and so on. createBackground must run before
 * CreateSceneBackground, ChangeBackground or SwitchBckg, since all three use the atlas it builds.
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
import org.andengine.util.color.Color;

public class MyTexturesBckg {

	private BaseGameActivity mGame;
	private String picName;

	public MyTexturesBckg(BaseGameActivity game,String pic_name){
		mGame = game;
		picName = pic_name;
		// The factory's base path is static, so it applies to every later createFromAsset call in
		// the app, not just this holder's.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}

	@Override
	protected void finalize() throws Throwable {
		mBckgAtlas.clearTextureAtlasSources();
		mGame=null;
		super.finalize();
	}

	/**
	 * Maps a zero-based index to a one-based file name, so index 0 gives "c1.png" and index 4
	 * gives "c5.png".
	 */
	public static String getPicName(int indx)
	{
		return "c"+(indx+1)+".png";
	}
	
	private String getPicName()
	{
		return getPicName(currIndex);
	}
	
	private int currIndex=0;
	
	/**
	 * When true, it loads the indexed picture for currIndex; when false, the constructor's name.
	 * Either picture is placed at the atlas origin.
	 */
	private void loadBckg(boolean onlyApp){
		if(onlyApp)
			mBckgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame,getPicName(), 0, 0);
		else
			mBckgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame,picName, 0, 0);
	}

	private BitmapTextureAtlas mBckgAtlas;
	private TextureRegion mBckgRegion;

	/**
	 * The index is stored before loadBckg so that the indexed name resolves to it, and the region
	 * is added before load().
	 */
	public void createBackground(int index,boolean onlyApp) {
		currIndex=index;
		mBckgAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.PIC_WIDTH), MyOptions.GetNextPower2(MyOptions.PIC_HEIGHT),TextureOptions.NEAREST);
		loadBckg(onlyApp);
		mBckgAtlas.load();
	}

	public void CreateSceneBackground(Scene scene,boolean BGvisible){
		Sprite bckgSprite = new Sprite(0, 0, mBckgRegion, mGame.getVertexBufferObjectManager());
		SpriteBackground bg = new SpriteBackground(bckgSprite);
		// The colour is 205, 201, 201 out of 255, about 0.80, 0.79, 0.79, which is a light grey;
		// otherwise the colour is fully transparent.
		if(BGvisible)
			bg.setColor(205.f/255,201.f/255,201.f/255);
		else
			bg.setColor(Color.TRANSPARENT);
		scene.setBackground(bg);
	}
	
	/**
	 * Asking for the current index does nothing. Any other index clears the atlas sources and adds
	 * the new indexed picture at the origin.
	 */
	public void ChangeBackground(int index) {
		if(currIndex!=index)
		{
			currIndex=index;
			mBckgAtlas.clearTextureAtlasSources();
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame,getPicName(), 0, 0);
		}			
	}

	/**
	 * Clears the atlas, then reloads by the onlyApp choice, which replaces mBckgRegion.
	 */
	public void SwitchBckg(boolean onlyApp) {
		mBckgAtlas.clearTextureAtlasSources();
		loadBckg(onlyApp);
	}

}
