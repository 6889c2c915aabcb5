// Stand-in for the AndEngine particle system: while spawning is on it makes, at a rate between the
// given ones a second, sprites of the region at the emitter, at most the given number alive at
// once, and moves, changes and expires them every frame. Nothing is drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedSpriteParticleSystem extends Entity {
	private final PointParticleEmitter emitter;
	private final float minRate, maxRate;
	private final int maxParticles;
	private final TextureRegion textureRegion;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	private final List<IParticleInitializer<UncoloredSprite>> initializers = new ArrayList<IParticleInitializer<UncoloredSprite>>();
	private final List<IParticleModifier<UncoloredSprite>> modifiers = new ArrayList<IParticleModifier<UncoloredSprite>>();
	private final List<Particle<UncoloredSprite>> particles = new ArrayList<Particle<UncoloredSprite>>();
	private boolean spawnEnabled;
	private float particlesDue;

	public BatchedSpriteParticleSystem(PointParticleEmitter emitter, float minRate, float maxRate, int maxParticles,
			TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.textureRegion = textureRegion;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> initializer) {
		initializers.add(initializer);
	}

	public void addParticleModifier(IParticleModifier<UncoloredSprite> modifier) {
		modifiers.add(modifier);
	}

	public void setParticlesSpawnEnabled(boolean spawnEnabled) {
		this.spawnEnabled = spawnEnabled;
	}

	public List<Particle<UncoloredSprite>> getParticles() {
		return particles;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		for (Iterator<Particle<UncoloredSprite>> it = particles.iterator(); it.hasNext();) {
			Particle<UncoloredSprite> particle = it.next();
			particle.onUpdate(secondsElapsed);
			for (IParticleModifier<UncoloredSprite> modifier : modifiers) {
				modifier.onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				it.remove();
			}
		}
		if (spawnEnabled) {
			particlesDue += secondsElapsed * (minRate + (float) Math.random() * (maxRate - minRate));
			for (; particlesDue >= 1 && particles.size() < maxParticles; particlesDue--) {
				spawnParticle();
			}
			// A backlog left while the system is full is cut to one here; AndEngine carries the
			// whole remainder to later frames.
			particlesDue = Math.min(particlesDue, 1);
		}
	}

	private void spawnParticle() {
		float width = textureRegion.getWidth(), height = textureRegion.getHeight();
		Particle<UncoloredSprite> particle = new Particle<UncoloredSprite>(new UncoloredSprite(
				emitter.getCenterX() - width / 2, emitter.getCenterY() - height / 2, width, height, textureRegion,
				vertexBufferObjectManager));
		for (IParticleInitializer<UncoloredSprite> initializer : initializers) {
			initializer.onInitializeParticle(particle);
		}
		for (IParticleModifier<UncoloredSprite> modifier : modifiers) {
			modifier.onInitializeParticle(particle);
		}
		particles.add(particle);
	}
}
