// Stand-in for the AndEngine zoom camera; with no renderer, its bounds only are kept.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private boolean boundsEnabled;

	public ZoomCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void setBoundsEnabled(boolean boundsEnabled) {
		this.boundsEnabled = boundsEnabled;
	}
}
