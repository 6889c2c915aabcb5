// Stand-in for the AndEngine vertical move modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	public MoveYModifier(float duration, float fromY, float toY) {
		this(duration, fromY, toY, null);
	}

	public MoveYModifier(float duration, float fromY, float toY, IEntityModifierListener listener) {
		super(duration, listener, null, fromY, toY);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setY(values[0]);
	}
}
