// Stand-in for the AndEngine sequence modifier: runs its modifiers one after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] entityModifiers;
	private int current;

	/**
	 * Given no modifiers, this stub is finished at once, unlike AndEngine, which throws.
	 */
	public SequenceEntityModifier(IEntityModifier... entityModifiers) {
		this.entityModifiers = entityModifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		while (current < entityModifiers.length && used < secondsElapsed) {
			used += entityModifiers[current].onUpdate(secondsElapsed - used, item);
			if (!entityModifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return current == entityModifiers.length;
	}

	@Override
	public void reset() {
		current = 0;
		for (IEntityModifier entityModifier : entityModifiers) {
			entityModifier.reset();
		}
	}
}
