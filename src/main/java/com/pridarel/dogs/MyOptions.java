/*
 * Collects app-wide constants: a tag, share and rate identifiers, splash and picture sizes, menu
 * and rate-dialog item sizes, the frame width and the 2-by-2 grid counts, the fixed portrait
 * orientation, the background alpha, the ad space, an ad test-mode flag, and level and best-result
 * counts.
 */
package com.pridarel.dogs;

import org.andengine.engine.options.ScreenOrientation;

public class MyOptions {

	
	public static final String _tag = "puzzle";
	public static final String fbUrl = "http%3A%2F%2Fwww.facebook.com%2Fpages%2FSamplePublisher%2F100000000000000";
	public static final String moreUrl = "SamplePublisher";
	public static final String rateUrl = "com.pridarel.dogs";

	
	public static final int SPLASH_WIDTH = 480;
	public static final int SPLASH_HEIGHT = 800;
	public static final int PIC_WIDTH = 480;
	public static final int PIC_HEIGHT = 800;

	
	public static final int MENU_WIDTH = 259;
	public static final int MENU_HEIGHT = 50;
	public static final int MENU_SPACING = 20;
	public static final int RATE_WIDTH = 462;
	public static final int RATE_HEIGHT = 495;
	public static final int SKIPRATE_WIDTH = 109;
	public static final int SKIPRATE_HEIGHT = 50;

	
	public static final int FRAME_WIDTH = 2;
	public static final int COLS_CNT = 2;
	public static final int ROWS_CNT = 2;

	
	public static final ScreenOrientation SCREEN_ORIENTATION = ScreenOrientation.PORTRAIT_FIXED;

	public static final float bckgColorAlpha = 0.4f;

	public static final float adSpace = 80;

	public static final boolean testModeAP = false;

	public static final int levels = 8;
	public static final int bestRes = 3;
	
	/**
	 * Starts at 1 and doubles until reaching at least ANumber. For example, 300 gives 512, 512
	 * gives 512, and zero or a negative number gives 1.
	 */
	public static int GetNextPower2(int ANumber) {
		int result = 1;
		while (result < ANumber)
			result <<= 1;
		return result;
	}

}
