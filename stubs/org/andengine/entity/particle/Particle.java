// Stand-in for the AndEngine particle: an entity that moves by its velocity and acceleration
// and expires at the end of its lifetime.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;

public class Particle<T extends Entity> {
	private final T entity;
	private float velocityX, velocityY, accelerationX, accelerationY;
	private float lifeTime, expireTime = -1;

	public Particle(T entity) {
		this.entity = entity;
	}

	public T getEntity() {
		return entity;
	}

	public float getLifeTime() {
		return lifeTime;
	}

	public void setExpireTime(float expireTime) {
		this.expireTime = expireTime;
	}

	public boolean isExpired() {
		return expireTime >= 0 && lifeTime >= expireTime;
	}

	public void setAcceleration(float accelerationX, float accelerationY) {
		this.accelerationX = accelerationX;
		this.accelerationY = accelerationY;
	}

	void onUpdate(float secondsElapsed) {
		lifeTime += secondsElapsed;
		velocityX += accelerationX * secondsElapsed;
		velocityY += accelerationY * secondsElapsed;
		entity.setPosition(entity.getX() + velocityX * secondsElapsed, entity.getY() + velocityY * secondsElapsed);
	}
}
