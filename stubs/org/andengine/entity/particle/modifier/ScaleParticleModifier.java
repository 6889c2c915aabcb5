// Stand-in for the AndEngine scale modifier of particles: from the start to the end of the given
// span of a particle's life its scale goes from the one value to the other.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends Entity> implements IParticleModifier<T> {
	private final float fromTime, toTime, fromScale, toScale;

	public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromScale = fromScale;
		this.toScale = toScale;
	}

	@Override
	public void onInitializeParticle(Particle<T> particle) {
		particle.getEntity().setScale(fromScale);
	}

	@Override
	public void onUpdateParticle(Particle<T> particle) {
		float share = Math.max(0, Math.min(1, (particle.getLifeTime() - fromTime) / (toTime - fromTime)));
		particle.getEntity().setScale(fromScale + (toScale - fromScale) * share);
	}
}
