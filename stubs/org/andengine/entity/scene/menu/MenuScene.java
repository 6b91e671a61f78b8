/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** Items are children and touch areas, in the order added; a touch released on one clicks it. */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private SlideMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
		registerTouchArea((Entity) pMenuItem);
	}

	public void setMenuAnimator(SlideMenuAnimator pMenuAnimator) {
		mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		mMenuAnimator.buildAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Unlike AndEngine, this stub never calls onSelected or onUnselected on an item during
		// down, move or cancel. An ACTION_UP with no listener returns false, where AndEngine
		// returns true.
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) return true;
		return mOnMenuItemClickListener != null
				&& mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
