/*
 * Builds the difficulty menu: five level items and a back item, drawn from the activity's texture
 * regions, with clicks reported to the activity through its MENU constants. The item matching the
 * current difficulty, 0 to 4, is drawn 1.4 times larger, and any other value enlarges none. Items
 * are added in order, then the slide animator is set and the animations are built, so the layout
 * covers all six items.
 */
package com.pridarel.dogs.Scenes;

import com.pridarel.dogs.Activities.DiffActivity;
import com.pridarel.dogs.MyOptions;
import com.pridarel.dogs.Textures.MyTexturesDiff;
import com.pridarel.dogs.Utils.MySlideMenuAnimator;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.util.HorizontalAlign;

public class MySceneDiff {

	public static MenuScene createScene(DiffActivity AGame){

		MyTexturesDiff mTextures = AGame.getmTextures();
		MenuScene menuScene = new MenuScene(AGame.getCamera());
		
		final SpriteMenuItem miLevel1 = new SpriteMenuItem(DiffActivity.MENU_L1, mTextures.mMenuL1TextureRegion, AGame.getVertexBufferObjectManager());
		// Standard alpha blending, so the transparent parts of each menu texture show the scene
		// behind them.
		miLevel1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miLevel2 = new SpriteMenuItem(DiffActivity.MENU_L2, mTextures.mMenuL2TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miLevel3 = new SpriteMenuItem(DiffActivity.MENU_L3, mTextures.mMenuL3TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miLevel4 = new SpriteMenuItem(DiffActivity.MENU_L4, mTextures.mMenuL4TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miLevel5 = new SpriteMenuItem(DiffActivity.MENU_L5, mTextures.mMenuL5TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel5.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		final SpriteMenuItem miBack = new SpriteMenuItem(DiffActivity.MENU_BACK, mTextures.mMenuBackTextureRegion, AGame.getVertexBufferObjectManager());
		miBack.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Difficulty index maps to an item: 0 is the first level item, 4 the fifth.
		switch (AGame.getCurrDiff()) {
		case 0:
			miLevel1.setScale(1.4f);
			break;
		case 1:
			miLevel2.setScale(1.4f);
			break;
		case 2:
			miLevel3.setScale(1.4f);
			break;
		case 3:
			miLevel4.setScale(1.4f);
			break;
		case 4:
			miLevel5.setScale(1.4f);
			break;
		default:
			break;
		}
		
		menuScene.addMenuItem(miLevel1);
		menuScene.addMenuItem(miLevel2);
		menuScene.addMenuItem(miLevel3);
		menuScene.addMenuItem(miLevel4);
		menuScene.addMenuItem(miLevel5);
		menuScene.addMenuItem(miBack);

		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, 0f));

		// Called after every item and the animator are in place, because it arranges the items
		// already added.
		menuScene.buildAnimations();
		
		// The activity handles clicks and tells items apart by the ID passed to each constructor.
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}

	
}
