/*
 * Single shared holder of the scene being shown, plus teardown of a scene and the game HUD. The
 * engine is read from ResourcesManager once, when the instance is created, so
 * ResourcesManager.prepareManager must run before the first getInstance call.
 */
package com.norrerel.frozen.milkshakes.maker.manager;

import com.norrerel.frozen.milkshakes.maker.Game;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {

	private static SceneManager INSTANCE;
	private Scene currentScene;
	private Engine engine = ResourcesManager.getInstance().getGameEngine();
	private Game activity;
	/**
	 * Shows the scene on the engine and records it for getCurrentScene.
	 */
	public void setScene(Scene scene) {
		engine.setScene(scene);
		currentScene=scene;
	}


	public static SceneManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}


	public Scene getCurrentScene() {
		return currentScene;
	}


	/**
	 * Touch areas, modifiers and update handlers of the scene and of the HUD are cleared right
	 * away, while the detaching is queued on the update thread and may happen after this method
	 * returns.
	 */
	public void clearCurrentScene(Scene scene){	

		this.activity=Game.getGameInstance();
		detachAllChildren(scene);
		scene.unregisterUpdateHandler(scene);
		scene.setIgnoreUpdate(true);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		scene.clearUpdateHandlers();
		this.activity.getHud().clearUpdateHandlers();
		this.activity.getHud().clearEntityModifiers();
		this.activity.getHud().clearTouchAreas();
		this.activity.getHud().clearChildScene();
	}

	private void detachAllChildren(final Scene scene) {
		this.activity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	scene.clearChildScene();
            	scene.detachSelf();
            	scene.detachChildren();
            }
		});		
	}	

}
