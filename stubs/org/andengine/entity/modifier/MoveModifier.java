// Stand-in for the AndEngine move modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null, null);
	}

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY,
			IEntityModifierListener listener, IEaseFunction easeFunction) {
		super(duration, listener, easeFunction, fromX, toX, fromY, toY);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setPosition(values[0], values[1]);
	}
}
