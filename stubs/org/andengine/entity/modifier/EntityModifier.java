/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity.modifier;

/** A modifier leaves its entity once finished, unless told otherwise. */
public abstract class EntityModifier implements IEntityModifier {
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	public boolean isFinished() {
		return mFinished;
	}

	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}
}
