/*
 * Builds the start screen: a six-item main menu whose clicks go to the activity, and a splash
 * scene holding one centred sprite. Continue is listed first and drawn 1.4 times larger. When
 * AHasGame is false, continue is hidden rather than left out, so it is still added before the
 * animator lays out the items.
 */
package com.pridarel.dogs.Scenes;

import com.pridarel.dogs.Activities.MainActivity;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Textures.MyTexturesMain;
import com.pridarel.dogs.Utils.MySlideMenuAnimator;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.HorizontalAlign;

public class MySceneMain {

	public static MenuScene getScene(MainActivity AGame, boolean AHasGame){

		MyTexturesMain mTextures = AGame.getmTextures();
		MenuScene menuScene = new MenuScene(AGame.getCamera());
		
		final SpriteMenuItem newgameMenuItem = new SpriteMenuItem(MainActivity.MENU_NEWGAME, mTextures.mMenuNewGameTextureRegion, AGame.getVertexBufferObjectManager());
		newgameMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem continueMenuItem = new SpriteMenuItem(MainActivity.MENU_CONTINUE, mTextures.mMenuContinueTextureRegion, AGame.getVertexBufferObjectManager());
		continueMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem optionsMenuItem = new SpriteMenuItem(MainActivity.MENU_OPTIONS, mTextures.mMenuOptionsTextureRegion, AGame.getVertexBufferObjectManager());
		optionsMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem moreMenuItem = new SpriteMenuItem(MainActivity.MENU_MORE, mTextures.mMenuMoreTextureRegion, AGame.getVertexBufferObjectManager());
		moreMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem rateMenuItem = new SpriteMenuItem(MainActivity.MENU_RATE, mTextures.mMenuRateTextureRegion, AGame.getVertexBufferObjectManager());
		rateMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem likeMenuItem = new SpriteMenuItem(MainActivity.MENU_LIKE, mTextures.mMenuLikeTextureRegion, AGame.getVertexBufferObjectManager());
		likeMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		continueMenuItem.setScale(1.4f);
		// Hiding keeps the item in the menu's list and only turns off its drawing.
		if (!AHasGame) continueMenuItem.setVisible(false);
		
		// The animator arranges items in the order they are added, with continue first.
		menuScene.addMenuItem(continueMenuItem);
		menuScene.addMenuItem(newgameMenuItem);
		menuScene.addMenuItem(optionsMenuItem);
		menuScene.addMenuItem(moreMenuItem);
		menuScene.addMenuItem(rateMenuItem);
		menuScene.addMenuItem(likeMenuItem);

		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, 0f));

		// Runs after all items and the animator are set, so every item is arranged.
		menuScene.buildAnimations();
		
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}
	
	
	public static Scene GetSplash(MainActivity AGame) {

		MyTexturesMain mTextures = AGame.getmTextures();
		final Scene splashScene = new Scene();
		
		final Sprite splash = mTextures.getSplash();
		// Centres the splash in the picture area: x is (PIC_WIDTH minus width) / 2, so with
		// PIC_WIDTH 800 and width 400 the sprite sits at x 200; y is computed the same way from
		// the heights.
		splash.setPosition((MyOptions.PIC_WIDTH - splash.getWidth()) * 0.5f, (MyOptions.PIC_HEIGHT - splash.getHeight()) * 0.5f);
		
		splashScene.attachChild(splash);
		return splashScene;
	}

}
