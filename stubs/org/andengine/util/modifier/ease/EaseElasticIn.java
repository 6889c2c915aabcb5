// Stand-in for the AndEngine elastic-in ease: swings of growing size before it leaves.
package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	private static final EaseElasticIn INSTANCE = new EaseElasticIn();
	private static final float PERIOD = 0.3f;

	public static EaseElasticIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		float t = secondsElapsed / duration;
		if (t == 0 || t == 1) {
			return t;
		}
		t -= 1;
		return (float) (-Math.pow(2, 10 * t) * Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD));
	}
}
