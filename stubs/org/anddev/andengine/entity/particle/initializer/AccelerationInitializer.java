// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
	private final float mX, mY;

	public AccelerationInitializer(float pX, float pY) {
		mX = pX;
		mY = pY;
	}
}
