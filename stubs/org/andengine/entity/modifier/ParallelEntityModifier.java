// Stand-in for the AndEngine parallel modifier: runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] entityModifiers;

	/**
	 * Given no modifiers, this stub is finished at once, unlike AndEngine, which throws.
	 */
	public ParallelEntityModifier(IEntityModifier... entityModifiers) {
		this.entityModifiers = entityModifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		for (IEntityModifier entityModifier : entityModifiers) {
			used = Math.max(used, entityModifier.onUpdate(secondsElapsed, item));
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier entityModifier : entityModifiers) {
			if (!entityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier entityModifier : entityModifiers) {
			entityModifier.reset();
		}
	}
}
