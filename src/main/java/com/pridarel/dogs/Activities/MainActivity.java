/*
 * Runs the AndEngine main menu. It shows a splash scene first; a one-second timer then builds the
 * menu textures and scene and switches to the menu. Menu clicks launch the difficulty, game,
 * options, game-over and rating activities with startActivityForResult, and onActivityResult
 * routes each result by its request code. The level and difficulty fields are sent to those
 * activities, updated from their results and saved through MyPersist, and the getters and setters
 * expose them through IGameSettings. The main ad is paused before each launch and resumed on most
 * return paths.
 */
package com.pridarel.dogs.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pridarel.dogs.Ads.MyAdManager;
import com.pridarel.dogs.Ads.MyAdManagerI;
import com.pridarel.dogs.Ads.MyAdManagerP;
import com.pridarel.dogs.Game.MyEngines;
import com.pridarel.dogs.Game.MyGameTime;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Scenes.MySceneMain;
import com.pridarel.dogs.Textures.MyTexturesMain;
import com.pridarel.dogs.Textures.MyTexturesMenuBckg;
import com.pridarel.dogs.Utils.IGameSettings;
import com.pridarel.dogs.Utils.MyPersist;
import com.pridarel.dogs.Utils.MyRater;
import com.pridarel.dogs.Utils.MyRates;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener, IGameSettings {
	// MENU
	public static final int MENU_NEWGAME = 0;
	public static final int MENU_CONTINUE = 1;
	public static final int MENU_OPTIONS = 2;
	public static final int MENU_MORE = 3;
	public static final int MENU_RATE = 4;
	public static final int MENU_LIKE = 5;

	// ACTIVITIES
	private static final int ACT_GAME = 0;
	/**
	 * These are the request codes passed to startActivityForResult. onActivityResult switches on
	 * them, and any code it does not list only resumes the ad.
	 */
	private static final int ACT_DIFF = 1;
	private static final int ACT_OPTS = 2;
	private static final int ACT_ABOUT = 3;
	private static final int ACT_GAMEOVER = 4;
	private static final int ACT_RATE = 5;

	private enum SceneType {
		SPLASH, MENU
	}

	/**
	 * The splash scene is used only until the timer fires; after that it is detached and the menu
	 * scene takes over.
	 */
	private Scene splashScene;
	private MenuScene menuScene;

	private MyTexturesMenuBckg mTexturesMenuBckg;
	private MyTexturesMain mTextures;

	public MyTexturesMain getmTextures() {
		return mTextures;
	}

	/**
	 * gameLevel and gameDiff are put into the child activities' intents and changed by their
	 * results. The flags are read and written only through the IGameSettings accessors below.
	 */
	private int gameLevel = 0;
	private int gameDiff = 0;
	private boolean gameBack = false;
	private boolean gameMusic = true;
	private boolean gameSounds = true;
	private boolean gameVibro = true;

	/**
	 * This starts as SPLASH, so Back and Menu keys are swallowed until the timer sets it to MENU.
	 */
	private SceneType currentScene = SceneType.SPLASH;
	private boolean gameCompleted = false;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		MyAdManager.getNotifyController(getApplicationContext()).loadNotification();
		MyAdManager.getIconController(getApplicationContext()).loadIcon();

		MyAdManagerI.getMainAdController(this).loadAd();
		MyAdManagerP.getMainAP(this).startPushNotification(false);
		MyAdManagerP.getMainAP(this).startIconAd();
	}

	@Override
	protected void onDestroy() {
		// The texture holders are dropped and the ad controllers cleared before the base class
		// tears down the engine.
		mTexturesMenuBckg = null;
		mTextures = null;
		MyAdManagerI.ClearMainAC();
		MyAdManagerP.ClearMainAP();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers a pause that comes before the engine exists. onResume mirrors it
		// and starts the engine only if it is stopped.
		if ((this.mEngine != null) && (this.mEngine.isRunning())) {
			this.mEngine.stop();
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		if ((this.mEngine != null) && (!this.mEngine.isRunning())) {
			this.mEngine.start();
		}
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Only the splash texture is created here; the menu textures are built later by
		// loadResources, once the timer fires.
		mTextures = new MyTexturesMain();
		mTextures.Init(this);

		mTexturesMenuBckg = new MyTexturesMenuBckg(this);

		mTextures.createSplashTexture();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public synchronized void onPauseGame() {
		MyAdManagerI.getMainAdController(this).pauseAd();
		super.onPauseGame();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		MyAdManagerI.getMainAdController(this).resumeAd();
	}

	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		this.initSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
	}

	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Switch from the splash to the menu after one second
		this.mEngine.registerUpdateHandler(new TimerHandler(1.0F, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering inside the callback makes the timer fire once instead of every
				// second.
				MainActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				// Textures are created before the scenes that use them, and the splash child is
				// detached only after the menu scene exists.
				MainActivity.this.loadResources();
				MainActivity.this.loadScenes();
				MainActivity.this.splashScene.getChildByIndex(0).detachSelf();
				MainActivity.this.mEngine.setScene(MainActivity.this.menuScene);
				// From here on, onKeyDown acts on Back and Menu.
				MainActivity.this.currentScene = SceneType.MENU;
				MainActivity.this.splashScene.detachSelf();

				MyAdManagerI.getMainAdController(MainActivity.this).resumeAd();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// This defaults to true, so on the splash scene Back and Menu are reported as handled and
		// do nothing.
		boolean bprocessed = true;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			switch (this.currentScene) {
			case MENU:
				// On the menu, Back first starts the smart-wall ad and then lets the base class
				// handle the key.
				MyAdManagerP.getMainAP(this).startSmartWallAd();
				bprocessed = super.onKeyDown(keyCode, event);
				break;
			default:
				break;
			}
		} else if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			switch (this.currentScene) {
			case MENU:
				this.menuScene.buildAnimations();
			default:
				break;
			}
		} else
			bprocessed = super.onKeyDown(keyCode, event);

		return bprocessed;
	}

	// MENU
	// ===========================================================

	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		boolean bprocessed = true;

		// An ID not listed falls to default and returns false, so the click counts as unhandled.
		switch (pMenuItem.getID()) {
		case MENU_NEWGAME:
			GameSelectDiff();
			break;
		case MENU_CONTINUE:
			// Continue passes true, which skips the games-count increment in GamePlay.
			GamePlay(true);
			break;
		case MENU_OPTIONS:
			GameOpts();
			break;
		case MENU_MORE:
			MyRater.GetMore(this);
			break;
		case MENU_RATE:
			MyRater.RateMe(this);
			break;
		case MENU_LIKE:
			MyRater.LikeMe(this);
			break;
		default:
			bprocessed = false;
			break;
		}
		return bprocessed;

	}

	// ACTIVITIES RESULTS
	// ===========================================================

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A child that finishes without setting a result intent arrives with data == null. In that
		// case only the ad is resumed, whatever the request code.
		if (data == null) {
			MyAdManagerI.getMainAdController(this).resumeAd();
			return;
		}
		switch (requestCode) {
		case ACT_GAME:
			// A missing "completed" extra counts as not completed.
			this.gameCompleted = data.getBooleanExtra("completed", false);
			MyPersist.LoadPrefs(this);
			if (gameCompleted) {
				MyGameTime.UpdateBestTime(this, this.gameLevel, this.gameDiff);

				// goLevel keeps the finished level for the game-over screen, because gameLevel is
				// advanced first. For example, with MyOptions.levels = 10, finishing level 9 saves
				// level 0 and shows level 9.
				int goLevel = this.gameLevel;
				int newLevel = this.GetNextLevel();

				this.setGameLevel(newLevel);
				MyPersist.SavePrefs(this);

				this.getMenuContinue().setVisible(false);

				this.GameOver(goLevel, this.gameDiff);
			} else {
				// An unfinished game leaves the continue item visible so it can be resumed.
				this.getMenuContinue().setVisible(true);
				MyAdManagerI.getMainAdController(this).resumeAd();
			}
			break;
		case ACT_OPTS:
			// The level and difficulty are saved before LoadPrefs reloads them. If the options
			// screen changed either one, the continue item is hidden.
			int oLevel = this.gameLevel;
			int oDiff = this.gameDiff;

			MyPersist.LoadPrefs(this);

			if ((oLevel != this.gameLevel) || (oDiff != this.gameDiff)) {
				this.getMenuContinue().setVisible(false);
			}
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		case ACT_ABOUT:
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		case ACT_DIFF:
			if (resultCode == RESULT_OK) {
				// The chosen difficulty is read under the "GameLevel" key, falling back to the
				// current gameLevel.
				int newDiff = data.getIntExtra("GameLevel", this.gameLevel);
				this.setGameDiff(newDiff);
				MyPersist.SavePrefs(this);

				GamePlay(false);

			} else {
				MyAdManagerI.getMainAdController(this).resumeAd();
			}
			break;
		case ACT_GAMEOVER:
			// Any result other than RESULT_OK from game over leaves the ad paused.
			if (resultCode == RESULT_OK) {
				boolean bContinue = data.getBooleanExtra("continue", false);
				if (bContinue) {
					this.GameSelectDiff();
				} else {
					MyAdManagerI.getMainAdController(this).resumeAd();
				}
			}
			break;
		case ACT_RATE:
			// After the rate screen, the flow always goes on to difficulty selection.
			// GameSelectDiff checks needShowRate again first.
			this.GameSelectDiff();
			break;

		default:
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		}
	}

	// METHODS for GAME
	// ===========================================================

	public static int GetNextLevel(int ALevel) {
		// The level wraps to 0 after the last one. With levels = 10, level 3 gives 4 and level 9
		// gives 0.
		return ((ALevel + 1 < MyOptions.levels) ? ALevel + 1 : 0);
	}

	private int GetNextLevel() {
		return MainActivity.GetNextLevel(this.gameLevel);
	}

	private IEntity getMenuContinue() {
		// This relies on the continue item being child 0 of the menu scene.
		return this.menuScene.getChildByIndex(0);
	}

	private void initSplashScene() {
		this.splashScene = MySceneMain.GetSplash(this);
	}

	private void loadResources() {
		this.mTexturesMenuBckg.createBackground();
		this.mTextures.createMenuTexture();
	}

	private void loadScenes() {
		// MyPersist.hasGame is passed to the scene builder, and preferences are loaded only after
		// the scene and its background exist.
		this.menuScene = MySceneMain.getScene(this, MyPersist.hasGame(this));
		this.mTexturesMenuBckg.CreateSceneBackground(this.menuScene);
		MyPersist.LoadPrefs(this);

	}

	private void GamePlay(boolean AContinue) {
		// Only new games increment the games count; continued ones do not.
		if (!AContinue)
			MyGameTime.IncGamesCnt(this);

		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), GameActivity.class);
		intent.putExtra("continue", AContinue);
		intent.putExtra("GameLevel", this.gameLevel);
		intent.putExtra("GameBack", this.gameBack);
		startActivityForResult(intent, ACT_GAME);
	}

	private void GameOver(int AGameLevel, int AGameDiff) {
		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), GameOverActivity.class);
		intent.putExtra("GameLevel", AGameLevel);
		intent.putExtra("GameDiff", AGameDiff);
		startActivityForResult(intent, ACT_GAMEOVER);
	}

	private void GameRate() {
		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), RateMeActivity.class);
		startActivityForResult(intent, ACT_RATE);
	}

	private void GameSelectDiff() {
		// The rate screen can take the place of difficulty selection, and its result in
		// onActivityResult calls this method again.
		if (MyRates.needShowRate(this))
			GameRate();
		else {
			MyAdManagerI.getMainAdController(this).pauseAd();
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), DiffActivity.class);
			intent.putExtra("GameDiff", this.gameDiff);
			intent.putExtra("GameLevel", this.gameLevel);
			startActivityForResult(intent, ACT_DIFF);
		}
	}

	private void GameOpts() {
		MyAdManagerI.getMainAdController(this).pauseAd();
		// Preferences are saved before the options screen opens, so the LoadPrefs in
		// onActivityResult starts from the current values.
		MyPersist.SavePrefs(this);
		Intent intent = new Intent(getBaseContext(), OptionsActivity.class);
		startActivityForResult(intent, ACT_OPTS);
	}

	public Camera getCamera() {
		// This is valid only after the engine is created; mEngine is null before then.
		return this.mEngine.getCamera();
	}

	@Override
	public int getGameLevel() {
		return gameLevel;
	}

	@Override
	public int getGameDiff() {
		return gameDiff;
	}

	@Override
	public boolean getGameMusic() {
		return gameMusic;
	}

	@Override
	public boolean getGameBack() {
		return gameBack;
	}

	@Override
	public void setGameLevel(int ALevel) {
		this.gameLevel = ALevel;
	}

	@Override
	public void setGameDiff(int ADiff) {
		this.gameDiff = ADiff;
	}

	@Override
	public void setGameMusic(boolean AMusic) {
		this.gameMusic = AMusic;
	}

	@Override
	public void setGameBack(boolean ABack) {
		this.gameBack = ABack;
	}

	@Override
	public boolean getGameSounds() {
		return gameSounds;
	}

	@Override
	public boolean getGameVibro() {
		return gameVibro;
	}

	@Override
	public void setGameSounds(boolean ASounds) {
		this.gameSounds = ASounds;
	}

	@Override
	public void setGameVibro(boolean AVibro) {
		this.gameVibro = AVibro;
	}
}
