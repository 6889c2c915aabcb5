// Stand-in for the AndEngine HUD: a scene over the camera, updated and touched before the scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
