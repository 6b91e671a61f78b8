/*
 * Shows a rate-or-skip prompt as its own AndEngine activity. Textures are created in
 * onCreateResources, the scene and background in onCreateScene, and the two touchable buttons in
 * onPopulateScene. Tapping Rate, tapping Skip and pressing Back all go through finishThis. It
 * updates MyRates' last-asked record, opens the rating flow only for Rate, and always finishes
 * with RESULT_OK and a non-null intent.
 */
package com.pridarel.dogs.Activities;

import android.content.Intent;
import android.view.KeyEvent;

import com.pridarel.dogs.Game.MyEngines;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Scenes.MySceneRateMe;
import com.pridarel.dogs.Textures.MyTexturesBckg;
import com.pridarel.dogs.Textures.MyTexturesRateMe;
import com.pridarel.dogs.Utils.MyRater;
import com.pridarel.dogs.Utils.MyRates;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class RateMeActivity extends BaseGameActivity {
	
	// SCENE
	// =========================================================== 
	private Scene mainScene;
	
	// RESOURCES
	private MyTexturesRateMe mTextures;
	private MyTexturesBckg mTexturesBckg;
	
	// ENTITIES
	private Sprite spRate;
	private Sprite spSkip;
	
	// RESULTS
	public static final int EV_RATED = 0;
	public static final int EV_SKIPPED = 1;	
	
	@Override
	protected void onDestroy() {
		this.mTextures = null;
		this.mTexturesBckg = null;
		super.onDestroy();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}	
	
	// RESOURCES
	// ===========================================================	
	
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		this.mTextures = new MyTexturesRateMe();
		// Init must run before createButtons in loadResources, which makes the textures the
		// sprites use.
		this.mTextures.Init(this);
		this.mTexturesBckg = new MyTexturesBckg(this,"back.png");
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}
	
	// SCENE
	// ===========================================================	
		
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		this.loadResources();
		this.loadScenes();
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mainScene);
	}
	
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		this.setupScene();

		this.mEngine.setScene(this.mainScene);
			
		pOnPopulateSceneCallback.onPopulateSceneFinished();		
	}
	
	private void loadResources() {
		this.mTexturesBckg.createBackground(0,false);
		this.mTextures.createButtons();
	}
	
	private void loadScenes() {
		this.mainScene = MySceneRateMe.GetScene();
		this.mTexturesBckg.CreateSceneBackground(this.mainScene, true);
		
	}
	
	/**
	 * The last-asked record is updated on every exit path, rated or not.
	 */
	private void finishThis(boolean Rated)
	{
		MyRates.UpdateLastAskedRate(this);
		if(Rated)
			MyRater.RateMe(this);
			
		Intent intent = new Intent();
		// The empty intent is still non-null, so MainActivity skips its data == null branch and
		// reaches the ACT_RATE case.
		setResult(RESULT_OK, intent);
		finish();
	}
		
	private void setupScene() {
		final VertexBufferObjectManager vbo = this.getVertexBufferObjectManager();
	   
		// Centres the rate button: with PIC_WIDTH 480 and RATE_WIDTH 462, rX is (480 - 462) * 0.5 = 9.
		float rX = (MyOptions.PIC_WIDTH - MyOptions.RATE_WIDTH)*0.5f;
		float rY = (MyOptions.PIC_HEIGHT - MyOptions.RATE_HEIGHT)*0.5f;
		// Returning true consumes every touch on the button, including down and move events that
		// trigger nothing.
		this.spRate = new Sprite(rX, rY, this.mTextures.mtxRate, vbo) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) finishThis(true);
                return true;
            }
        };		
		
		// This anchors the skip button near the bottom-right corner, 20 units from the right edge
		// and 40 from the bottom.
		rX = MyOptions.PIC_WIDTH - MyOptions.SKIPRATE_WIDTH - 20;
		rY = MyOptions.PIC_HEIGHT - MyOptions.SKIPRATE_HEIGHT - 40;
		this.spSkip = new Sprite(rX, rY, this.mTextures.mtxSkip, vbo) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) finishThis(false);
				return true;
			}
		};
		
		this.mainScene.attachChild(this.spRate);
		this.mainScene.attachChild(this.spSkip);
		
		// Without registration onAreaTouched is never called. Each button acts only on a release.
		this.mainScene.registerTouchArea(this.spRate);
		this.mainScene.registerTouchArea(this.spSkip);
	}

	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		
		boolean bprocessed = true;
		
		
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Back counts as skipping: it finishes with the same result as Skip and opens no
			// rating.
			finishThis(false);
			
			
		} else
			bprocessed = super.onKeyDown(pKeyCode, pEvent);
		
		return bprocessed;
	}	
	
	
}
