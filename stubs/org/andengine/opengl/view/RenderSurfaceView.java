// Stand-in for the AndEngine render view: a plain View with nothing drawn; the activity makes the
// engine its touch listener.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
