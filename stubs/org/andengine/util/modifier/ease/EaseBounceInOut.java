/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.util.modifier.ease;

/** Bounces at the start and again at the end, meeting the middle at half time. */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		return p < 0.5f ? (1 - bounceOut(1 - 2 * p)) * 0.5f : bounceOut(2 * p - 1) * 0.5f + 0.5f;
	}

	private static float bounceOut(float p) {
		if (p < 1 / 2.75f) return 7.5625f * p * p;
		if (p < 2 / 2.75f) return 7.5625f * (p -= 1.5f / 2.75f) * p + 0.75f;
		if (p < 2.5f / 2.75f) return 7.5625f * (p -= 2.25f / 2.75f) * p + 0.9375f;
		return 7.5625f * (p -= 2.625f / 2.75f) * p + 0.984375f;
	}
}
