// Stand-in for the AndEngine alpha modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
		super(duration, null, null, fromAlpha, toAlpha);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setAlpha(values[0]);
	}
}
