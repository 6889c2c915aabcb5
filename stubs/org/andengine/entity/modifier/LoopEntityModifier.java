// Stand-in for the AndEngine loop modifier: runs its modifier the given number of times, or for
// ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private static final int LOOP_FOREVER = -1;
	private final IEntityModifier entityModifier;
	private final int loopCount;
	private int loopsDone;

	public LoopEntityModifier(IEntityModifier entityModifier) {
		this(entityModifier, LOOP_FOREVER);
	}

	public LoopEntityModifier(IEntityModifier entityModifier, int loopCount) {
		this.entityModifier = entityModifier;
		this.loopCount = loopCount;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		while (!isFinished() && used < secondsElapsed) {
			used += entityModifier.onUpdate(secondsElapsed - used, item);
			if (!entityModifier.isFinished()) {
				break;
			}
			loopsDone++;
			entityModifier.reset();
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return loopCount != LOOP_FOREVER && loopsDone >= loopCount;
	}

	@Override
	public void reset() {
		loopsDone = 0;
		entityModifier.reset();
	}
}
