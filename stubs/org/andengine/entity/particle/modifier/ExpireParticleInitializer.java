// Stand-in for the AndEngine expire initializer: each particle lives for the given seconds.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T extends Entity> implements IParticleInitializer<T> {
	private float lifeTime;

	public ExpireParticleInitializer(float lifeTime) {
		this.lifeTime = lifeTime;
	}

	public void setLifeTime(float lifeTime) {
		this.lifeTime = lifeTime;
	}

	@Override
	public void onInitializeParticle(Particle<T> particle) {
		particle.setExpireTime(lifeTime);
	}
}
