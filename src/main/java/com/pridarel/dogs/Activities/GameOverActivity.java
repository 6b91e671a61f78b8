/*
 * Shows the end-of-round screen on an AndEngine menu scene: onCreate reads the level and
 * difficulty from the intent and loads an ad controller from MyAdManagerI, which is paused and
 * resumed with the activity and cleared on destroy. onCreateScene builds the background and a text
 * block with this game's time, the total time and the best records for that level and difficulty,
 * then attaches it to the scene from MySceneGameOver. Menu item ids 0 to 3 map to next, rate, more
 * and like, and leaving returns a "continue" flag to the caller.
 */
package com.pridarel.dogs.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pridarel.dogs.Ads.MyAdManagerI;
import com.pridarel.dogs.Game.MyEngines;
import com.pridarel.dogs.Game.MyGameTime;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Scenes.MySceneGameOver;
import com.pridarel.dogs.Textures.MyTexturesBckg;
import com.pridarel.dogs.Textures.MyTexturesGameOver;
import com.pridarel.dogs.Utils.MyDiff;
import com.pridarel.dogs.Utils.MyRater;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class GameOverActivity extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {

	private Font mFont;
	private MenuScene menuScene;

	/**
	 * IDs the menu items must carry; onMenuItemClicked switches on them, and any other id returns
	 * false.
	 */
	public static final int MENU_NEXT = 0;
	public static final int MENU_RATE = 1;
	public static final int MENU_MORE = 2;
	public static final int MENU_LIKE = 3;
	
	private MyTexturesGameOver mTextures;
	private MyTexturesBckg mTexturesBckg;
	
	private int currLevel = 0;
	private int currDiff = 0;
	/**
	 * Set in loadScenes before MySceneGameOver.getScene(this) is called, so any read through
	 * getTextHeight during that call already sees the final value.
	 */
	private int textHeight = 0;
	
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		final Intent intent = getIntent();
		currLevel = intent.getIntExtra("GameLevel", 0);
		currDiff = intent.getIntExtra("GameDiff", 0);

		// The ad controller is loaded once per creation and released in onDestroy.
		MyAdManagerI.getGameOverAdController(this).loadAd();
	}

	@Override
	protected void onDestroy() {
		mTexturesBckg = null;
		mTextures = null;
		MyAdManagerI.ClearGameOverAC();
		super.onDestroy();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		mTextures = new MyTexturesGameOver();
		mTextures.Init(this);
		mTexturesBckg = new MyTexturesBckg(this, "back.png");
		mFont = FontFactory.create(this.getFontManager(), this
				.getTextureManager(), 256, 256, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 32);

		mFont.load();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		loadResources();
		loadScenes();

		// menuScene is created inside loadScenes; onPopulateScene sets the same scene on the
		// engine.
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		mEngine.setScene(menuScene);

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		
		MyAdManagerI.getGameOverAdController(this).resumeAd();
	}

	@Override
	protected void onPause() {
		MyAdManagerI.getGameOverAdController(this).pauseAd();

		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		boolean result = true;

		// Back leaves with continue=false, the menu key replays the menu animations, and both are
		// reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN)
			finishThis(false);
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			menuScene.buildAnimations();
		} else
			result = super.onKeyDown(keyCode, event);

		return result;
	}

	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean result = true;

		switch (pMenuItem.getID()) {
		case MENU_NEXT:
			// Returns continue=true under the same key name that GameActivity reads from its
			// launching intent.
			finishThis(true);
			break;
		case MENU_RATE:
			MyRater.RateMe(this);
			break;
		case MENU_MORE:
			MyRater.GetMore(this);
			break;
		case MENU_LIKE:
			MyRater.LikeMe(this);
			break;
		default:
			result = false;
		}
		return result;
	}

	private void finishThis(boolean ANewGame) {
		final Intent intent = new Intent();
		intent.putExtra("continue", ANewGame);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public Camera getCamera() {
		return mEngine.getCamera();
	}

	public MyTexturesGameOver getmTextures() {
		return mTextures;
	}

	public int getTextHeight() {
		return textHeight;
	}

	private void loadResources() {
		// The background is always built with its overlay on here, for the finished level.
		mTexturesBckg.createBackground(currLevel, true);
		mTextures.createMenuTexture();
	}

	private Text getTextSprite() {
		long timeGame = MyGameTime.GetGameTime(this);
		long timeAll = MyGameTime.GetAllTime(this);
		long[] tRecords = MyGameTime.GetBestTime(this, currLevel, currDiff);

		// The picture number is shown 1-based, so level 0 appears as "picture #1".
		String sBest = "BEST RESULTS\n" + "picture #" + (currLevel+1) + " on level " + MyDiff.decodeDiffTxt(currDiff);
		int j = 1;
		// Only positive records are listed and numbered without gaps; for example, {5000, 0, 7000}
		// gives "#1." for 5000 and "#2." for 7000.
		for (int i = 0; i < tRecords.length; i++) {
			if (tRecords[i] > 0) {
				sBest += "\n#" + j + ". " + MyGameTime.FormatTime(tRecords[i]);
				j++;
			}
		}
		
		Text sprText = new Text(0, 0, mFont, "\nTime killed: " + MyGameTime.FormatTime(timeGame)
				+ "\nTotal time killed:\n" + MyGameTime.FormatTime(timeAll) + "\n" + sBest,
				new TextOptions(HorizontalAlign.CENTER), this
						.getVertexBufferObjectManager());

		// Centred horizontally and placed MyOptions.adSpace down from the top.
		sprText.setX((getCamera().getWidth() - sprText.getWidth()) * 0.5f);
		sprText.setY(MyOptions.adSpace);

		return sprText;
	}

	private void loadScenes() {

		Text sprText = getTextSprite();
		
		// Each part is truncated to int separately before they are added.
		textHeight = (int)MyOptions.adSpace + (int)sprText.getHeight();
		
		menuScene = MySceneGameOver.getScene(this);

		mTexturesBckg.CreateSceneBackground(menuScene, true);
		((SpriteBackground)menuScene.getBackground()).getSprite().setAlpha(MyOptions.bckgColorAlpha);
		
		menuScene.attachChild(sprText);
	}
}
