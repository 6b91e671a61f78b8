/*
 * Builds the game-over menu from the activity's textures: next, rate, more and like items, with
 * next drawn 1.4 times larger and clicks sent to the activity.
 */
package com.pridarel.dogs.Scenes;

import com.pridarel.dogs.Activities.GameOverActivity;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Textures.MyTexturesGameOver;
import com.pridarel.dogs.Utils.MySlideMenuAnimator;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.util.HorizontalAlign;

public class MySceneGameOver {

	/**
	 * IDs: 0 next, 1 rate, 2 more, 3 like. The activity's click
	 * listener receives these IDs.
	 */
	public static MenuScene getScene(GameOverActivity AGame){

		MyTexturesGameOver mTextures = AGame.getmTextures();
		MenuScene menuScene = new MenuScene(AGame.getCamera());
		
		final SpriteMenuItem miNext = new SpriteMenuItem(GameOverActivity.MENU_NEXT, mTextures.mMenuNextTextureRegion, AGame.getVertexBufferObjectManager());
		// Alpha blending, so the transparent parts of each item texture stay see-through.
		miNext.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final SpriteMenuItem miRate = new SpriteMenuItem(GameOverActivity.MENU_RATE, mTextures.mMenuRateTextureRegion, AGame.getVertexBufferObjectManager());
		miRate.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miMore = new SpriteMenuItem(GameOverActivity.MENU_MORE, mTextures.mMenuMoreTextureRegion, AGame.getVertexBufferObjectManager());
		miMore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miLike = new SpriteMenuItem(GameOverActivity.MENU_LIKE, mTextures.mMenuLikeTextureRegion, AGame.getVertexBufferObjectManager());
		miLike.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		miNext.setScale(1.4f);
		
		menuScene.addMenuItem(miNext);
		menuScene.addMenuItem(miRate);
		menuScene.addMenuItem(miMore);
		menuScene.addMenuItem(miLike);
	
		// The other menus pass 0 as the third animator argument; here it is the activity's text
		// height plus 20.
		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, AGame.getTextHeight() + 20));

		// Built after all four items and the animator are set, so the arrangement covers every
		// item.
		menuScene.buildAnimations();
		
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}

	
}
