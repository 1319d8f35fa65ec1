// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifiers side by side; finished when all are. */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers)
			if (!modifier.isFinished())
				return false;
		return true;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers)
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		return used;
	}

	public ParallelEntityModifier deepCopy() {
		IEntityModifier[] copies = new IEntityModifier[mModifiers.length];
		for (int i = 0; i < copies.length; i++)
			copies[i] = mModifiers[i].deepCopy();
		return new ParallelEntityModifier(copies);
	}
}
