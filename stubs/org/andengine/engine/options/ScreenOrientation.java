// Stand-in for the AndEngine screen orientation option.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only this value is here; AndEngine also has landscape and sensor orientations.
	 */
	PORTRAIT_FIXED
}
