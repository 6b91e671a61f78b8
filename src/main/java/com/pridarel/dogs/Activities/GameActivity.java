/*
 * Runs one round of a game that cuts a picture into sprites and moves each one back to its stored
 * original position, built on AndEngine's BaseGameActivity. onCreate reads the level, the
 * background flag and whether to continue from the launching intent. onCreateResources builds
 * textures, music and a font, and onCreateScene builds the scene, background, HUD and a repeating
 * one-second timer. One second after the scene is populated, a one-shot handler loads saved prefs
 * (and saved sprites when continuing) and calls NewGame, which cuts a fresh image only if the
 * scene is still empty. parkSprite moves sprites from the main scene onto the background sprite,
 * and checkCompleted ends the round once the main scene has no children left, while played time is
 * stored through MyGameTime on pause, reset and completion.
 */
package com.pridarel.dogs.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pridarel.dogs.Ads.MyAdManagerM;
import com.pridarel.dogs.Ads.MyMCFSListener;
import com.pridarel.dogs.Ads.MyMCListener;
import com.pridarel.dogs.Game.MyCutAnimator;
import com.pridarel.dogs.Game.MyCutter;
import com.pridarel.dogs.Game.MyEngines;
import com.pridarel.dogs.Game.MyGamePersist;
import com.pridarel.dogs.Game.MyGameTime;
import com.pridarel.dogs.Game.MySpriteData;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.R;
import com.pridarel.dogs.Scenes.MySceneGame;
import com.pridarel.dogs.Textures.MyMusic;
import com.pridarel.dogs.Textures.MyTexturesBckg;
import com.pridarel.dogs.Textures.MyTexturesGame;
import com.pridarel.dogs.Utils.IGameSettings;
import com.pridarel.dogs.Utils.MyDiff;
import com.pridarel.dogs.Utils.MyPersist;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class GameActivity extends BaseGameActivity implements IGameSettings {

	private MyTexturesGame mTextures;
	private MyMusic mMusics;
	private MyTexturesBckg mTexturesBckg;
	
	private Scene mainScene;
	private Font mFont;
	private TimerHandler gameTimer;
	private Text sprProgress;
	private Text sprTime;

	/**
	 * Comes from the intent extra "continue" and defaults to true; it decides whether LoadState
	 * restores saved sprites and whether onResumeGame adds the stored game time to the shown time.
	 */
	private boolean continueGame = false;
	/**
	 * Set only by checkCompleted; onPauseGame reads it to choose between finishing the activity
	 * and adding only the time up to completion.
	 */
	public boolean finished = false;
	
	private boolean gameMusic;
	private boolean gameSounds;
	private boolean gameVibro;
	private boolean gameBack = true;
	private int gameLevel;
	private int gameDiff = 0;
	
	private int dX = 0;
	private int dY = 0;
	private int dMin = 100;
	private int dDelta = 20;
	
	private Rectangle moveRect;
	private Sprite currSprite;
	
	/**
	 * Reset on every resume and on every startNewGame; the time since it is added to the stored
	 * game time on pause and on reset. mEndTime is set only when the round completes.
	 */
	private long mStartTime = 0;
	private long mEndTime;
	/**
	 * Milliseconds shown in the HUD: the timer adds 1000 per tick, a freshly cut board sets it to
	 * 0, and each resume adds the stored time when continuing.
	 */
	private long mTimePlayed = 0;
	
	private boolean loadedGame;
	/**
	 * Guards SaveState so nothing is written before LoadState has run.
	 */
	private boolean stateLoaded = false;
	
	private View bnrMC;
	private FrameLayout flMC;
	private MyMCListener mcListener;

	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}
	
    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
    	Engine res = super.onCreateEngine(pEngineOptions);
    	// Without this, the mEngine.vibrate call in parkSprite has no vibrator to drive.
    	res.enableVibrator(this);
    	return res;
    }

    @Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		mTextures = new MyTexturesGame();
		mTextures.Init(this);
		
		mMusics = new MyMusic();
		mMusics.Init(this);

		// A 256x256 font atlas with bold default typeface, size 32, antialiasing on and white
		// colour; both HUD texts draw with it.
		mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(),
				256, 256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				32, true, Color.WHITE_ARGB_PACKED_INT);
	    mFont.load();		
	    
	    mTexturesBckg = new MyTexturesBckg(this, "back.png");

	    pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onDestroyResources() throws Exception {
		// The null check covers a destroy that happens before onCreateResources has created the
		// music.
		if (mMusics != null) 
			mMusics.DestroyMusic();
		
		super.onDestroyResources();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// InitScenes must come first because loadScenes and loadHUD read mainScene; the HUD texts
		// created in loadScenes must exist before createTimer's callback calls setText on sprTime.
		InitScenes();
		loadResources();
		loadScenes();
		mEngine.setScene(mainScene);
		
		// The timer starts ticking here, before the delayed LoadState and NewGame, and keeps
		// running until checkCompleted unregisters it.
		createTimer();
		
		pOnCreateSceneCallback.onCreateSceneFinished(mainScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Load the state and start the game one second after the scene is shown
		mEngine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() 
        {                      
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {                
                mEngine.unregisterUpdateHandler(pTimerHandler);
                LoadState(continueGame);
                NewGame();
            }
        }));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		final Intent intent = getIntent();
		
		// Defaults when the extras are missing: continue true, level 0, background on.
		continueGame = intent.getBooleanExtra("continue", true);
		gameLevel = intent.getIntExtra("GameLevel", 0);
		gameBack = intent.getBooleanExtra("GameBack", true);

	}

	@Override
	protected void onDestroy() {
		// Prefs and pieces are saved on every destroy once they are loaded, including after back,
		// the menu or a pause.
		SaveState();
		mTexturesBckg = null;
		mTextures = null;
		super.onDestroy();
	}

	@Override
	protected void onSetContentView() {
		
		// Replaces the default content view with a vertical layout: a full-width, wrap-height
		// frame holding the view from MyAdManagerM on top, and below it a full-size frame holding
		// the render surface.
		LinearLayout llMain = new LinearLayout(this);
		llMain.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams llmp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		llmp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		llMain.setBackgroundResource(R.drawable.back);
		
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer has to be attached to the surface before the surface is added to the
		// layout.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		FrameLayout flGame = new FrameLayout(this);
		FrameLayout.LayoutParams flgp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		flgp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		flGame.setLayoutParams(flgp);

		FrameLayout flBnr = new FrameLayout(this);
		FrameLayout.LayoutParams flbp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		flbp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		flBnr.setLayoutParams(flbp);
		
		flMC = flBnr;
		
		// Starts from the engine's own surface layout params and centres the surface horizontally
		// while filling vertically.
		FrameLayout.LayoutParams gp = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		gp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.FILL_VERTICAL;
		
		bnrMC = MyAdManagerM.GetGameM(this);
		
		mcListener = new MyMCListener(this);
		flBnr.addView(bnrMC);
		
		llMain.addView(flBnr);
		
		flGame.addView(this.mRenderSurfaceView, gp);
		
		llMain.addView(flGame);

		this.setContentView(llMain, llmp);

		// These run only after setContentView, so the banner view is already in the hierarchy;
		// bringToFront keeps it drawn above its siblings.
		mcListener.Show();
		mcListener.GetAd();
		bnrMC.bringToFront();
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {
		boolean result = true;
		
		// Back on ACTION_DOWN ends the game with completed=false and reports the key as handled;
		// every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
			finishGame(false);
		else
			result = super.onKeyDown(keyCode, event);
		
		return result;
	}

	@Override
	public synchronized void onPauseGame() {
		this.mMusics.PauseMusic();
		super.onPauseGame();
		
		if (!finished) {
			// Pausing mid-round stores the elapsed time and closes the activity; for example, a
			// start at 10000 ms and a pause at 70000 ms adds 60000 ms, and onDestroy then saves
			// prefs and sprites.
			MyGameTime.AddGameTime(this, System.currentTimeMillis() - mStartTime);
			finishGame(false);
		} else {
			// After a resume past completion the start is later than the end, and nothing is added.
			MyGameTime.AddGameTime(this, Math.max(0, mEndTime - mStartTime));
		}
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		mStartTime = System.currentTimeMillis();
		// Each resume while continuing adds the whole stored game time from MyGameTime to the
		// shown counter.
		if (continueGame) mTimePlayed += MyGameTime.GetGameTime(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Titles are set by item index, so the menu resource must list background, music, sounds
		// and vibration as items 0 to 3.
		menu.getItem(0).setTitle(gameBack ? "disable background" : "enable background");
		menu.getItem(1).setTitle(gameMusic ? "disable music" : "enable music");
		menu.getItem(2).setTitle(gameSounds ? "disable sounds" : "enable sounds");
		menu.getItem(3).setTitle(gameVibro ? "disable vibration" : "enable vibration");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.miBckg:
			// Each toggle goes through its setter so that side effects such as pausing music or
			// swapping the background happen at once.
			setGameBack(gameBack ? false : true);
			break;
		case R.id.miMusic:
			setGameMusic(gameMusic ? false : true);
			break;
		case R.id.miSounds:
			setGameSounds(gameSounds ? false : true);
			break;
		case R.id.miVibro:
			setGameVibro(gameVibro ? false : true);
			break;
		case R.id.miNext:
			// The new level is saved to prefs before the board is rebuilt at that level.
			setGameLevel(MainActivity.GetNextLevel(gameLevel));
			MyPersist.SavePrefs(this);
			// The board is rebuilt on the engine's update thread, which walks the scene's children.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					startNewGame();
				}
			});
			break;
		case R.id.miResetGame:
			// Rebuilds the board at the current level, on the update thread for the same reason as
			// the next-level case.
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					startNewGame();
				}
			});
			break;
		case R.id.miBackMenu:
			finishGame(false);
			break;
		default:
			result = false;
		}

		return result;
	}

	private void loadResources() {
		mTexturesBckg.createBackground(gameLevel, gameBack);
		mTextures.createColorBig(gameLevel);
		mTextures.createAtlases();
		mTextures.createGamePics();
		mMusics.createMusic();
	}

	private void InitScenes() {
		mainScene = MySceneGame.GetScene();
	}
	
	private void loadHUD() {
		HUD hud = new HUD();

		Sprite sprClock = new Sprite(0, 0, mTextures.mClockTexture, getVertexBufferObjectManager());
		
		// The initial strings fix how many characters each Text can hold (10 and 6), so later
		// setText values must fit; "100% " needs 5.
		sprTime = new Text(30, 0, mFont, "_00:00:00_", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		sprProgress = new Text(0, 0, mFont, "______", new TextOptions(HorizontalAlign.RIGHT), this.getVertexBufferObjectManager());
		// Right-aligns the progress text against the camera width; the HUD row is then moved to
		// the bottom by the camera height minus the text height.
		sprProgress.setX(mEngine.getCamera().getWidth() - sprProgress.getWidth());

		hud.attachChild(sprClock);
		hud.attachChild(sprTime);
		hud.attachChild(sprProgress);

		hud.setY(mEngine.getCamera().getHeight() - sprTime.getHeight());
		
		mEngine.getCamera().setHUD(hud);
	}
	
	private void loadScenes() {
		mTexturesBckg.CreateSceneBackground(mainScene, gameBack);

		// With the background on, the background sprite is drawn at MyOptions.bckgColorAlpha
		// instead of fully opaque.
		if (gameBack) getBckgSprite().setAlpha(MyOptions.bckgColorAlpha);
		
		moveRect = mTextures.GetMoveRect(); 
		
		loadHUD();
	}
	
	private void SaveState() {
		// Until LoadState has run, saving would overwrite the stored prefs and pieces with empty ones.
		if (!stateLoaded) return;
		MyPersist.SavePrefs(this);
		MyGamePersist.SaveObjs(this);
	}

	private void LoadState(boolean ALoadGame) {
		MyPersist.LoadPrefs(this);
		// Prefs are always loaded; saved sprites only when continuing.
		if (ALoadGame) MyGamePersist.LoadObjs(this);
		stateLoaded = true;
	}
	
	private void UpdateProgress() {
		// Progress is parked sprites over all sprites, with integer division; for example, 30 on
		// the background sprite and 70 left on the main scene give 100*30/100 = "30% ".
		sprProgress.setText(String.valueOf(100 * getBckgSprite().getChildCount() / (mainScene.getChildCount() + getBckgSprite().getChildCount())) + "% ");
	}

	private void NewGame() {
		mTextures.changeColorBig(gameLevel);

		// Touch binding is turned off while the board is built and turned back on in finally, even
		// if cutting throws.
		this.mainScene.setTouchAreaBindingOnActionDownEnabled(false);
		try {
			// A non-empty scene means LoadObjs restored sprites, so the stored time is kept and no
			// new cut is made.
			loadedGame = mainScene.getChildCount() > 0;
			
			if (!loadedGame) {
				// A fresh board clears the stored game time and the shown counter, cuts the whole
				// PIC_WIDTH by PIC_HEIGHT image, then animates the cut on mainScene.
				MyGameTime.ClearGameTime(this);
				mTimePlayed = 0;
				
				MyCutter cutter = new MyCutter(this);
				cutter.CutImage(0, 0, MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT);
				MyCutAnimator ca = new MyCutAnimator(mainScene, 1);
				ca.AnimateCut(this);
			}
			UpdateProgress();
		} finally {
			mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		}
	}
	
	public void setGameMusic(boolean AMusic) {
		gameMusic = AMusic;
		if (gameMusic) mMusics.ResumeMusic();
		else mMusics.PauseMusic();
	}

	public void setGameSounds(boolean ASounds) {
		gameSounds = ASounds;
	}

	public void setGameVibro(boolean AVibro) {
		gameVibro = AVibro;
	}

	public void setGameBack(boolean ABack) {
		// Acts only on a real change, and touches the scene background only once one exists.
		if (gameBack != ABack) {
			gameBack = ABack;
			if (getBckg() != null) {
				mTexturesBckg.SwitchBckg(ABack);
				if (gameBack) {	
					// Background on: a greyish tint (205, 201, 201) behind a partly transparent
					// sprite; off: an opaque sprite over a transparent colour.
					getBckg().setColor(205.f/255, 201.f/255, 201.f/255);
					getBckgSprite().setAlpha(MyOptions.bckgColorAlpha);
				}
				else {
					getBckgSprite().setAlpha(1.0f);
					getBckg().setColor(Color.TRANSPARENT);
				}
			}
		}
	}

	public void setGameDiff(int ADiff) {
		gameDiff = ADiff;
		// dMin starts at 100 and is only replaced by the value MyDiff.decodeDiff gives for the new
		// difficulty.
		dMin = MyDiff.decodeDiff(gameDiff);
	}
	
	public void setGameLevel(int ALevel) {
		gameLevel = ALevel;
		// A level change swaps the background texture at once; startNewGame must still be called
		// to cut the new picture.
		mTexturesBckg.ChangeBackground(gameLevel);
	}

	public void checkCompleted() {
		// Completion means every sprite has left the main scene; the end time is kept for
		// onPauseGame, the saved game is cleared so it will not be continued, the timer stops, and
		// the listener runs on the UI thread.
		if (mainScene.getChildCount() == 0) {
			finished = true;
			mEndTime = System.currentTimeMillis();
			MyGamePersist.ClearSavedGame(this);
			mEngine.unregisterUpdateHandler(gameTimer);
			runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	MyMCFSListener mfs = new MyMCFSListener(GameActivity.this);
	    			mfs.FS();
	            }
			});			
		}
	}

	public void finishGame(boolean AFinished) {
		final Intent intent = new Intent();
		// The result carries a "completed" flag; every call in this class passes false.
		intent.putExtra("completed", AFinished);

		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	public void parkSprite(Sprite ASprite) {
		// The move rectangle is removed first; a sprite without user data is left where it is.
		if (moveRect.hasParent()) moveRect.detachSelf();
		if (ASprite.getUserData() != null) {
			MySpriteData oData = (MySpriteData)ASprite.getUserData();
			// Moving the sprite from the main scene to the background sprite shifts it between the
			// two child counts that UpdateProgress and checkCompleted read; it is placed at the
			// original coordinates from its MySpriteData.
			ASprite.setTag(0);
			ASprite.detachSelf();
			setCurrSprite(null);
			
			getBckgSprite().attachChild(ASprite);
			ASprite.setX(oData.getOrigX());
			ASprite.setY(oData.getOrigY());

			UpdateProgress();

			if (gameSounds) this.mMusics.Click();
			// Feedback follows the current flags: a click sound and a 250 ms vibration.
			if (gameVibro) this.mEngine.vibrate(250);
			
			// Re-sorts the remaining children by z-index after one has been removed.
			this.mainScene.sortChildren();
		}	
	}

	private void startNewGame() {
		long newStartTime = System.currentTimeMillis();
		// The time since the last start is stored before the board is cleared, and mStartTime
		// restarts from now.
		MyGameTime.AddGameTime(GameActivity.this, newStartTime - mStartTime);
		mStartTime = newStartTime;
		MyGamePersist.ClearSavedGame(this);
		// NewGame cuts a new image only when mainScene has no children, so the clearing calls must
		// leave it empty.
		MyGamePersist.ClearGame(this);
		NewGame();
	}

	private void createTimer() {
		gameTimer = new TimerHandler(1.0f, new ITimerCallback() 
        {                      
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {                
            	// With auto-reset on, each one-second tick adds 1000 ms and redraws the time
            	// between spaces.
            	mTimePlayed += 1000;
            	sprTime.setText(" " + MyGameTime.FormatGameTime(mTimePlayed) + " ");
            }
        });
		gameTimer.setAutoReset(true);
		mEngine.registerUpdateHandler(gameTimer);
	}
	
	/**
	 * Casts the scene background to SpriteBackground; the getters below depend on
	 * CreateSceneBackground having set one.
	 */
	private SpriteBackground getBckg() {return (SpriteBackground)mainScene.getBackground();}
	public Sprite getBckgSprite() {return getBckg().getSprite();}
	public MyTexturesGame getmTextures() {return mTextures;}
	public int getGameLevel() {return gameLevel;}
	public int getGameDiff() {return gameDiff;}
	public boolean getGameMusic() {return gameMusic;}
	public boolean getGameSounds() {return gameSounds;}
	public boolean getGameVibro() {return gameVibro;}
	public boolean getGameBack() {return gameBack;}
	public int getdX() {return dX;}
	public int getdY() {return dY;}
	public int getdMin() {return dMin;}
	public Scene getMainScene() {return mainScene;}
	public int getdDelta() {return dDelta;}
	public Rectangle getMoveRect() {return moveRect;}
	public Sprite getCurrSprite() {return currSprite;}
	public void setCurrSprite(Sprite currSprite) {this.currSprite = currSprite;}
	public View getBnrMC() {return bnrMC;}
	public FrameLayout getFlMC() {return flMC;}

}
