// Stand-in for the AndEngine acceleration initializer: each particle gets an acceleration drawn
// from the given ranges.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class AccelerationParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
	private final float minAccelerationX, maxAccelerationX, minAccelerationY, maxAccelerationY;

	public AccelerationParticleInitializer(float minAccelerationX, float maxAccelerationX, float minAccelerationY,
			float maxAccelerationY) {
		this.minAccelerationX = minAccelerationX;
		this.maxAccelerationX = maxAccelerationX;
		this.minAccelerationY = minAccelerationY;
		this.maxAccelerationY = maxAccelerationY;
	}

	@Override
	public void onInitializeParticle(Particle<T> particle) {
		// This replaces any acceleration set before; AndEngine's initializer adds to the
		// particle's existing acceleration instead.
		particle.setAcceleration(between(minAccelerationX, maxAccelerationX), between(minAccelerationY, maxAccelerationY));
	}

	private static float between(float min, float max) {
		return min + (float) Math.random() * (max - min);
	}
}
