// Stand-in for the AndEngine point emitter: particles start at its centre.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	private float centerX, centerY;

	public PointParticleEmitter(float centerX, float centerY) {
		setCenter(centerX, centerY);
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}
}
