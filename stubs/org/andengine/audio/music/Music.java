/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.audio.music;

/** Keeps a track's state; no audio device is driven. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	public void play() {
		if (!mReleased) mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
