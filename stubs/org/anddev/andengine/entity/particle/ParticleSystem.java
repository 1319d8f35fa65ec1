// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Holds its emitter, rates, initializers and modifiers and counts the seconds it has run; no particles are made. */
public class ParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	private float mSecondsElapsed;

	public ParticleSystem(PointParticleEmitter pEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion) {
		mParticleEmitter = pEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void addParticleInitializer(IParticleInitializer pInitializer) {
		mParticleInitializers.add(pInitializer);
	}

	public void addParticleModifier(IParticleModifier pModifier) {
		mParticleModifiers.add(pModifier);
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	/**
	 * AndEngine spawns particles here at a rate between the minimum and maximum and updates them.
	 * This stub only adds to its elapsed seconds.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mSecondsElapsed += pSecondsElapsed;
	}
}
