/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves an entity from its start to its end over its duration, along its ease. */
public class MoveModifier extends EntityModifier {
	private final float mDuration;
	private final float mFromX, mToX, mFromY, mToY;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) return;
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		float p = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		pEntity.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
		mFinished = mSecondsElapsed >= mDuration;
	}
}
