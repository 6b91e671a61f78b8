/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers in turn, telling its listener when it starts and when it finishes. */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrent = -1;

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		mListener = pListener;
		mModifiers = pModifiers;
	}

	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) return;
		if (mCurrent < 0) {
			mCurrent = 0;
			mListener.onModifierStarted(this, pEntity);
		}
		IEntityModifier modifier = mModifiers[mCurrent];
		modifier.onUpdate(pSecondsElapsed, pEntity);
		if (modifier.isFinished() && ++mCurrent == mModifiers.length) {
			mFinished = true;
			mListener.onModifierFinished(this, pEntity);
		}
	}
}
