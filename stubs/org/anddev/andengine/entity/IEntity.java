// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	IEntity getParent();

	void setParent(IEntity pParent);

	IEntity getChild(int pIndex);

	int getChildCount();

	void attachChild(IEntity pEntity);

	void registerEntityModifier(IEntityModifier pModifier);

	void clearEntityModifiers();

	void onUpdate(float pSecondsElapsed);
}
