// Stand-in for the AndEngine delay modifier: changes nothing for its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		this(duration, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener, null);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		// a delay only waits
	}
}
