// Stand-in for the AndEngine scale modifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float duration, float fromScale, float toScale) {
		this(duration, fromScale, toScale, null);
	}

	public ScaleModifier(float duration, float fromScale, float toScale, IEaseFunction easeFunction) {
		this(duration, fromScale, toScale, fromScale, toScale, easeFunction);
	}

	public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY,
			IEaseFunction easeFunction) {
		super(duration, null, easeFunction, fromScaleX, toScaleX, fromScaleY, toScaleY);
	}

	@Override
	protected void onSetValues(IEntity item, float[] values) {
		item.setScale(values[0], values[1]);
	}
}
