/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
