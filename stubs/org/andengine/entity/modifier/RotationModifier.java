// Stand-in for the AndEngine rotation modifier, in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends EntityModifier {
	public RotationModifier(float duration, float fromRotation, float toRotation) {
		this(duration, fromRotation, toRotation, (IEaseFunction) null);
	}

	public RotationModifier(float duration, float fromRotation, float toRotation, IEaseFunction easeFunction) {
		super(duration, null, easeFunction, fromRotation, toRotation);
	}

	public RotationModifier(float duration, float fromRotation, float toRotation,
			IEntityModifierListener listener) {
		super(duration, listener, null, fromRotation, toRotation);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setRotation(values[0]);
	}
}
