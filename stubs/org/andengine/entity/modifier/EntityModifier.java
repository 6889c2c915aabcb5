// Stand-in for the AndEngine timed entity modifier: over its duration it takes each value from
// its start to its end, eased, and tells its listener when it starts and when it ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;
	private final IEaseFunction easeFunction;
	private final float[] fromTo;
	private float elapsed;
	private boolean started, finished;

	/** fromTo holds each value's start and end, one pair after the other. */
	protected EntityModifier(float duration, IEntityModifierListener listener, IEaseFunction easeFunction,
			float... fromTo) {
		this.duration = duration;
		this.listener = listener;
		this.easeFunction = easeFunction;
		this.fromTo = fromTo;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, item);
			}
		}
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		float percentage = elapsed == duration ? 1
				: easeFunction == null ? elapsed / duration : easeFunction.getPercentage(elapsed, duration);
		float[] values = new float[fromTo.length / 2];
		for (int i = 0; i < values.length; i++) {
			values[i] = fromTo[2 * i] + (fromTo[2 * i + 1] - fromTo[2 * i]) * percentage;
		}
		onSetValues(item, values);
		if (elapsed == duration) {
			finished = true;
			if (listener != null) {
				listener.onModifierFinished(this, item);
			}
		}
		return used;
	}

	protected abstract void onSetValues(IEntity item, float[] values);

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = finished = false;
	}
}
