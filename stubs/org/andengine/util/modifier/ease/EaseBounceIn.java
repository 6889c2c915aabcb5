// Stand-in for the AndEngine bounce-in ease: the bounce-out ease played backwards.
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		return 1 - EaseBounceOut.getValue(1 - secondsElapsed / duration);
	}
}
