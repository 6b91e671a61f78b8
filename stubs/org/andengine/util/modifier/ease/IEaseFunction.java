/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** How far along, 0 to 1, a change is after pSecondsElapsed of pDuration. */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
