// Stand-in for the AndEngine scene: the root of what shows, with its touch areas. A touch goes to
// the areas in the order they were registered, or the reverse when traversal is front to back;
// the first area under the point that takes it ends the search. With binding on, the moves and
// the up that follow go to the area that took the down (or a move).
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> touchAreas = new CopyOnWriteArrayList<Sprite>();
	private boolean frontToBack, bindingOnActionDown, bindingOnActionMove;
	private Sprite boundTouchArea;

	public void registerTouchArea(Sprite touchArea) {
		touchAreas.add(touchArea);
	}

	public void unregisterTouchArea(Sprite touchArea) {
		touchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public List<Sprite> getTouchAreas() {
		return touchAreas;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindingOnActionDown = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		bindingOnActionMove = enabled;
	}

	/** No scene touch listener is ever set here, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
	}

	/** No child scene is ever set here, so there is nothing to clear. */
	public void clearChildScene() {
	}

	/** Nothing is drawn, so nothing is culled. */
	public void setCullingEnabled(boolean cullingEnabled) {
	}

	public boolean onSceneTouchEvent(TouchEvent touchEvent) {
		// One area is bound for every pointer in this stub; AndEngine keeps a separate binding for
		// each pointer id.
		Sprite bound = boundTouchArea;
		boundTouchArea = null;
		if (bound != null && !touchEvent.isActionDown() && onAreaTouched(bound, touchEvent)) {
			if (!touchEvent.isActionUp()) {
				boundTouchArea = bound;
			}
			return true;
		}
		List<Sprite> areas = new ArrayList<Sprite>(touchAreas);
		if (frontToBack) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (area.contains(touchEvent.getX(), touchEvent.getY()) && onAreaTouched(area, touchEvent)) {
				if (touchEvent.isActionDown() && bindingOnActionDown || touchEvent.isActionMove() && bindingOnActionMove) {
					boundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouched(Sprite area, TouchEvent touchEvent) {
		float[] local = area.convertSceneToLocalCoordinates(touchEvent.getX(), touchEvent.getY());
		return area.onAreaTouched(touchEvent, local == null ? 0 : local[0], local == null ? 0 : local[1]);
	}
}
