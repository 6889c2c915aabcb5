/*
 * A splash screen that shows one full-screen image and, after 3 seconds, replaces itself with the
 * menu scene. createResource must run before createScene, since it sets the Game reference that
 * createScene uses.
 */
package com.norrerel.frozen.milkshakes.maker.scene;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

public class SplashScene extends Scene {
	/*********************  Development Variables *****************************/
	private static SplashScene instance;
	private GameSprite splashBg;
	private Game activity;
	
		
		/******************** set and Get mothods of the variables  *****************************/
	public static SplashScene getSplashSceneInstance(){
		return instance;
	}
		
		
		
		
		/***************** Create the resourse of the variables  ********************************/
	public void createResource(){
		instance = this;
		activity = Game.getGameInstance();
	}
		
			
	
		/********************   Create the scene  **************************************/
	public void createScene() {
		reset();
		setCullingEnabled(true);
		splashBg();
		moveToMenuScreen();
	}
		
		

	
	private void moveToMenuScreen() {
		// The callback fires 3 seconds after this scene starts receiving updates. It removes its
		// own handler so the timer is no longer held by the scene.
		registerUpdateHandler(new TimerHandler(3,new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				// The splash is cleared first, and the menu is built before setScene, so it
				// already has content when it is shown.
				getSceneManager().clearCurrentScene(SplashScene.this);
				activity.getMenuScene().createScene(); 
				getSceneManager().setScene( activity.getMenuScene());
			}
		}));
	}
	
	private SceneManager getSceneManager(){
		return SceneManager.getInstance();
	}
	
	private void splashBg(){
		// Uses the first region of the splash array.
		splashBg = activity.getSimpleSprite(0,0, 100,100, activity.getSplashResourceRegion()[0]);
		attachChild(splashBg);
	}
	
	
	
}
