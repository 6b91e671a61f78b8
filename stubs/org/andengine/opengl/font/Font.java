/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Measures text in its typeface and size. */
public class Font {
	private final Paint mPaint = new Paint();

	Font(Typeface pTypeface, float pSize) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
	}

	/** Glyphs are only uploaded for drawing, and nothing is drawn here. */
	public void load() {
	}

	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	public float getStringWidth(String pText) {
		return mPaint.measureText(pText);
	}
}
