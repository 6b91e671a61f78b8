/*
 * Shows a level-selection menu and hands the chosen level back to the activity that started it.
 * The incoming "GameDiff" extra is kept in currDiff, and getCurrDiff exposes it. The engine first
 * calls onCreateResources, which only makes the texture holders. onCreateScene then builds the
 * textures, the menu scene and its background, and onPopulateScene makes that scene current.
 * Picking a level item finishes with RESULT_OK and a "GameLevel" extra from 0 to 4, while the back
 * item or the Back key finishes with RESULT_CANCELED. The activity's ad controller is loaded on
 * create, paused and resumed with the activity, and cleared on destroy.
 */
package com.pridarel.dogs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pridarel.dogs.Ads.MyAdManagerI;
import com.pridarel.dogs.Game.MyEngines;
import com.pridarel.dogs.Scenes.MySceneDiff;
import com.pridarel.dogs.Textures.MyTexturesDiff;
import com.pridarel.dogs.Textures.MyTexturesMenuBckg;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.ui.activity.BaseGameActivity;

public class DiffActivity extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {

	/**
	 * Stays 0 when the launching intent carries no "GameDiff" extra.
	 */
	private int currDiff = 0;
	private MyTexturesDiff mTextures;
	private MyTexturesMenuBckg mTexturesMenuBckg;

	/**
	 * Consecutive IDs starting at 0, so the five level items are 0 to 4 and MENU_BACK is 5; menu
	 * items built elsewhere must use these values for onMenuItemClicked to recognise them.
	 */
	public static final int MENU_L1 = 0;
	public static final int MENU_L2 = MENU_L1 + 1;
	public static final int MENU_L3 = MENU_L2 + 1;
	public static final int MENU_L4 = MENU_L3 + 1;
	public static final int MENU_L5 = MENU_L4 + 1;
	public static final int MENU_BACK = MENU_L5 + 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private MenuScene menuScene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final Intent intent = getIntent();
		currDiff = intent.getIntExtra("GameDiff", 0);
		MyAdManagerI.getDiffAdController(this).loadAd();
	}
	
	@Override
	protected void onDestroy() {
		mTexturesMenuBckg = null;
		mTextures = null;
		// The texture references are dropped and the ad controller released before the superclass
		// tears down the activity.
		MyAdManagerI.ClearDiffAC();
		super.onDestroy();
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Only the holders are created here; their textures are built later in loadResources, and
		// the engine waits for the callback before moving on to scene creation.
		mTextures = new MyTexturesDiff();
		mTextures.Init(this);
		mTexturesMenuBckg = new MyTexturesMenuBckg(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Textures must exist before loadScenes builds the scene that uses them.
		loadResources();
		loadScenes();
		pOnCreateSceneCallback.onCreateSceneFinished(this.menuScene);
	}

	@Override
	public void onPopulateScene(final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// Sets the scene built in onCreateScene; the pScene passed in is not used.
		mEngine.setScene(this.menuScene);
		
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Known IDs consume the click; any other ID returns false.
		boolean res = true;
		switch (pMenuItem.getID()) {
		case MENU_L1:
			// The level index equals the item ID, so MENU_L3 (ID 2) finishes with GameLevel 2.
			finishSelect(0);
			break;
		case MENU_L2:
			finishSelect(1);
			break;
		case MENU_L3:
			finishSelect(2);
			break;
		case MENU_L4:
			finishSelect(3);
			break;
		case MENU_L5:
			finishSelect(4);
			break;
		case MENU_BACK:
			cancelSelect();
			break;
		default:
			res = false;
			break;
		}
		return res;
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		MyAdManagerI.getDiffAdController(this).resumeAd();
	}

	@Override
	protected void onPause() {
		MyAdManagerI.getDiffAdController(this).pauseAd();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean res = true;
		// Only key-down events are handled: Back cancels just as MENU_BACK does, Menu rebuilds the
		// menu animations, and every other key goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			cancelSelect();
		} else if ((keyCode == KeyEvent.KEYCODE_MENU)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			this.menuScene.buildAnimations();
		} else
			res = super.onKeyDown(keyCode, event);
		return res;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void finishSelect(int ALevel) {
		// The caller reads the chosen level from the "GameLevel" extra of this result intent.
		Intent intent = new Intent();
		intent.putExtra("GameLevel", ALevel);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void cancelSelect() {
		// The cancel result still carries an empty intent, with no level extra.
		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}
	
	public Camera getCamera() {
		return mEngine.getCamera();
	}

	public int getCurrDiff() {
		return currDiff;
	}

	public MyTexturesDiff getmTextures() {
		return mTextures;
	}

	/**
	 * Builds the background texture and the menu texture from the holders created in
	 * onCreateResources.
	 */
	private void loadResources() {
		mTexturesMenuBckg.createBackground();
		mTextures.createMenuTexture();
	}

	private void loadScenes() {
		// The scene builder receives this activity, and the background is applied to the scene
		// only after the scene exists.
		this.menuScene = MySceneDiff.createScene(this);
		mTexturesMenuBckg.CreateSceneBackground(this.menuScene);
	}

}
