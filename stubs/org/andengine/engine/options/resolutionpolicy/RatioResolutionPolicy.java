// Stand-in for the AndEngine ratio resolution policy. There is no surface to size: the render
// view fills the screen, as the ratio policy does when it is given the display's own size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
