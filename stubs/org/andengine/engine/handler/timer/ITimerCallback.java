/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
