/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.engine.handler.timer;

/** Calls back once its time has passed, and again each time when auto-reset. */
public class TimerHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mAutoReset;
	private boolean mCalled;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	public void setAutoReset(boolean pAutoReset) {
		mAutoReset = pAutoReset;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mCalled && !mAutoReset) return;
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mTimerSeconds) {
			mSecondsElapsed -= mTimerSeconds;
			mCalled = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
