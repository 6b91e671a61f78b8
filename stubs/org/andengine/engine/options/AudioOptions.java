/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}
}
