/* Stand-in for the org.andengine 2D engine, which no registry serves: nothing is drawn. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	public float getX();
	public float getY();
	public void setPosition(float pX, float pY);
	public float getWidth();
	public float getHeight();
	public float getWidthScaled();
	public float getHeightScaled();
	public void setVisible(boolean pVisible);
	public Object getUserData();
	public boolean detachSelf();
	public void dispose();
	public void registerEntityModifier(IEntityModifier pEntityModifier);
	public void clearEntityModifiers();
}
