/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Hands a touch to its registered areas, visible ones only, back to front in the order they were
 * registered, or front to back; the first that contains the point and takes the touch has it.
 */
public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private Background mBackground = new Background(0, 0, 0);
	private boolean mFrontToBack;
	private boolean mTouchAreaBindingOnActionDown;
	private Entity mBoundTouchArea;

	public Background getBackground() {
		return mBackground;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	/** Then the area that took ACTION_DOWN gets the MOVE and UP events that follow. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
		mBoundTouchArea = null;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int action = pSceneTouchEvent.getAction();
		if (mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			Entity area = mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) mBoundTouchArea = null;
			return touchArea(pSceneTouchEvent, area);
		}
		int count = mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			Entity area = mTouchAreas.get(mFrontToBack ? count - 1 - i : i);
			if (area.isVisible() && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& touchArea(pSceneTouchEvent, area)) {
				if (mTouchAreaBindingOnActionDown && action == TouchEvent.ACTION_DOWN) mBoundTouchArea = area;
				return true;
			}
		}
		return false;
	}

	private boolean touchArea(TouchEvent pSceneTouchEvent, Entity pTouchArea) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
