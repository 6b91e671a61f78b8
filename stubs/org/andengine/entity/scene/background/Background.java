/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue, 1);
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}
}
