// Stand-in for the AndEngine modifier: changes an item over time, frame by frame.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs the modifier for up to the given seconds; returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	void reset();
}
