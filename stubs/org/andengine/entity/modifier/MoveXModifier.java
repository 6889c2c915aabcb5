// Stand-in for the AndEngine horizontal move modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float duration, float fromX, float toX) {
		this(duration, fromX, toX, null, null);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEaseFunction easeFunction) {
		this(duration, fromX, toX, null, easeFunction);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener,
			IEaseFunction easeFunction) {
		super(duration, listener, easeFunction, fromX, toX);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setX(values[0]);
	}
}
