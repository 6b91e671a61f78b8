/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Sized by its font: as wide as its longest line, a line height for each line. */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		String[] lines = pText.toString().split("\n", -1);
		mWidth = 0;
		for (String line : lines) {
			mWidth = Math.max(mWidth, mFont.getStringWidth(line));
		}
		mHeight = lines.length * mFont.getLineHeight();
	}
}
