/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Lays the menu items out with entity modifiers; how, its subclass says. */
public abstract class SlideMenuAnimator {
	protected final HorizontalAlign mHorizontalAlign;
	protected final float mMenuItemSpacing;
	protected final IEaseFunction mEaseFunction = new IEaseFunction() {
		public float getPercentage(float pSecondsElapsed, float pDuration) {
			return pSecondsElapsed / pDuration;
		}
	};

	public SlideMenuAnimator(HorizontalAlign pHorizontalAlign, float pMenuItemSpacing) {
		mHorizontalAlign = pHorizontalAlign;
		mMenuItemSpacing = pMenuItemSpacing;
	}

	public abstract void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);

	protected float getMaximumWidth(ArrayList<IMenuItem> pMenuItems) {
		float width = 0;
		for (IMenuItem item : pMenuItems) {
			width = Math.max(width, item.getWidthScaled());
		}
		return width;
	}

	/** The items' scaled heights with the spacing between them. */
	protected float getOverallHeight(ArrayList<IMenuItem> pMenuItems) {
		float height = 0;
		for (IMenuItem item : pMenuItems) {
			height += item.getHeightScaled();
		}
		return height + mMenuItemSpacing * (pMenuItems.size() - 1);
	}
}
