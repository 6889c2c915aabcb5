// Stand-in for the AndEngine ease function: the share of a change done at a point of its time.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
