/*
 * A shake-the-bottle screen: the player taps a bottle, watches it shake, then moves back to the
 * mixture scene or on to the decoration scene. createResource must run before createScene, because
 * it sets the Game reference and loads the texture regions the sprites need. One of those regions
 * is borrowed from MixtureScene, so that scene's instance must already exist. createScene layers
 * the background, text, bottle, arrows and a hidden yes/no dialog, each touchable sprite tagged
 * with a string name. Taps come back through identifyClickButton, which branches on that name.
 */
package com.norrerel.frozen.milkshakes.maker.scene;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;
import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class ShakeScene extends Scene implements SpriteClickHandler{
	/*********************  Development Variables *****************************/
	private static ShakeScene instance;
	private GameAnimatedSprite bg,shakeBottleText,shakeBottle,leftArrow,rightArrow;
	private GameAnimatedSprite dialog,transImg,yesButton,noButton;
	private Game activity;
	/**
	 * Filled by createResource; mixtureScreenRegion is a shared frame sheet, and the background
	 * and each arrow pick different frames from it by index.
	 */
	private TiledTextureRegion dialogRegion,transparentImgRegion ;
	private TiledTextureRegion mixtureScreenRegion,shakeTextRegion,shakeScreenRegion;
	/******************** set and Get mothods of the variables  *****************************/
	public static ShakeScene getShakeSceneInstance(){
		return instance;
	}
	
	
	/***************** Create the resourse of the variables  ********************************/
	public void createResource(){
		// The static instance is set here, so getShakeSceneInstance returns null until
		// createResource has run.
		instance = this;
		activity = Game.getGameInstance();
		transparentImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// Throws a NullPointerException unless MixtureScene's static instance is already set, so
		// resource loading order across scenes matters.
		mixtureScreenRegion = MixtureScene.getMixtureSceneInstance().getMixtureResource();
		// Each region is a 1x1 tile grid, a single frame, which is why the text and bottle sprites
		// animate frame 0.
		shakeTextRegion = getResourceManager().getTiledRegion(300,116,"gfx/shake_screen/shake_text.png",1,1);
		shakeScreenRegion = getResourceManager().getTiledRegion(172,476,"gfx/shake_screen/shaker.png",1,1);
	}
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getShakeResource() {
		return shakeScreenRegion;
	}
	
	
	/********************   Create the scene  **************************************/
	public void createScene() {
		// actionsOnScene resets the scene before anything is attached. Children are then drawn in
		// attach order, so the background sits beneath and the dialog, built last, sits on top.
		initilazeVariable();
		actionsOnScene();
		bg();
		shakeBottleText();
		shakeBottle();
		arrow();
		activity.admobInterstial();
		dialog();
	}
	
	public void appearDialog(){
		// Unregistering first keeps repeated calls from adding duplicate touch areas. Re-adding
		// puts these areas at the end of the list, which front-to-back traversal checks first.
		unregisterTouchArea(transImg);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// The dialog is a child of transImg, so the overlay must be at full scale for the dialog
		// to show at all.
		transImg.setScale(1);
		// Clearing first stops animations from stacking on repeated calls. The dialog grows from 0
		// to 1 while turning 720 degrees, two full spins, over 0.4 seconds.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
	}
	private void dialog(){
		transImg = activity.getAnimatedSprite(0f,0f,100f,100f,transparentImgRegion);
		attachChild(transImg);
		performActionsOnSprite(transImg,"transImg");
		registerTouchArea(transImg);
		// new int[1] is {0}, so the overlay shows frame 0.
		transImg.animate(new long[]{1},new int[1]);
		transImg.setScale(0f);
		
		dialog = activity.getAnimatedSprite(0,25,100,50, dialogRegion);
		// As a child, the dialog is positioned relative to transImg and inherits its scale, so it
		// stays hidden while transImg is at scale 0.
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0f);
		
		yesButton = activity.getAnimatedSprite(10,25,35,11, dialogRegion);
		dialog.attachChild(yesButton);
		// yesButton already has a parent here, so performActionsOnSprite leaves it inside the
		// dialog instead of moving it to the scene.
		performActionsOnSprite(yesButton,"yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton = activity.getAnimatedSprite(50,25,35,11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton,"noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	private void shakeBottleText(){
		shakeBottleText = activity.getAnimatedSprite(15,70,70,15, shakeTextRegion);
		attachChild(shakeBottleText);
		shakeBottleText.animate(new long[]{1},new int[]{0});
	}
	private void arrow(){
		leftArrow = activity.getAnimatedSprite(10,90,23,8, mixtureScreenRegion);
		performActionsOnSprite(leftArrow,"leftArrow");
		registerTouchArea(leftArrow);
		leftArrow.animate(new long[]{1},new int[]{45});
		animateLeftArrow(leftArrow);
		
		rightArrow = activity.getAnimatedSprite(65,90,23,8, mixtureScreenRegion);
		performActionsOnSprite(rightArrow,"rightArrow");
		rightArrow.animate(new long[]{1},new int[]{50});
		// The right arrow stays hidden and untouchable until the shake animation ends and
		// visibleRightArrow runs.
		rightArrow.setVisible(false);
	}
	/**
	 * Runs from animateBottle's last modifier. The bottle's touch area is unregistered when a
	 * shake starts, so this runs once per shake.
	 */
	private void visibleRightArrow(){
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	private void animateLeftArrow(GameAnimatedSprite leftArrow){
		// Loops forever, with the start X captured now. If getX() is 100 and getSize gives 30, the
		// arrow bounces out to 70 over 1 second, then slides back to 100 over 1 second.
		leftArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1,leftArrow.getX(),leftArrow.getX()-activity.getSize("w",6f),EaseBounceOut.getInstance()),
				new MoveXModifier(1, leftArrow.getX()-activity.getSize("w",6f), leftArrow.getX()))));
	}
	private void animateRightArrow(GameAnimatedSprite rightArrow){
		rightArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1,rightArrow.getX(),rightArrow.getX()+activity.getSize("w",6f),EaseBounceOut.getInstance()),
				new MoveXModifier(1, rightArrow.getX()+activity.getSize("w",6f), rightArrow.getX()))));
	}
	
	/******************* SHAKE BOTTLE ********************************/
	private void shakeBottle(){
		shakeBottle = activity.getAnimatedSprite(30,20,35,50, shakeScreenRegion);
		performActionsOnSprite(shakeBottle,"shakeBottle");
		registerTouchArea(shakeBottle);
		shakeBottle.animate(new long[]{1},new int[]{0});
	}

	
	
	
	
	/**
	 * The name set here is the string identifyClickButton compares. A sprite is attached to the
	 * scene only when it has no parent yet, so dialog buttons stay nested.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String currentObject){
		sprite.updateCurrentObject(currentObject);
		sprite.setClickHandler(this);		
		if(!sprite.hasParent()) {
		this.attachChild(sprite);}
	}

	
	/************************  Action on scene and  Initialize variable ************/
	private void initilazeVariable(){}
	private void actionsOnScene() {
		reset();
		this.setCullingEnabled(true);
		// Front-to-back traversal lets the topmost sprite take a touch first. Binding on action
		// down sends the later move events to the area that got the down event.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	private void bg() {
		bg = activity.getAnimatedSprite(0,0,100,100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1},new int[]{0});
	}
	
	
	/************   GET InstanceS MEHODS *******************/
	private SceneManager getSceneManager(){
		return SceneManager.getInstance();
	}
	
	
	
	
	
	/****************** CLICK FUNCTION *************************/
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) {
		/**************   FOR SOUND ****************/
		if(activity.getSharedPreferences().getInt("soundInfo",0) != 1){
			activity.getSound()[0].setVolume(.3f);
			activity.getSound()[0].play();
	}
		// Taps on the overlay only play the sound.
		if(!currentObject.equals("transImg")){
			if(currentObject.equals("yesButton")){
				System.exit(0);
			}else if(currentObject.equals("noButton")){
				// Scaling to 0 hides the overlay and the dialog, but their touch areas stay
				// registered.
				transImg.setScale(0f);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			}else if(currentObject.equals("leftArrow")){
				// The current scene is cleared, and the mixture scene is rebuilt before it is
				// shown.
				getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
				activity.getMixtureScene().createScene();
				getSceneManager().setScene( activity.getMixtureScene());
			}else if(currentObject.equals("rightArrow")){
				getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
				activity.getDecorationScene().createScene();
				getSceneManager().setScene( activity.getDecorationScene());
			}else if(currentObject.equals("shakeBottle")){
				// Unregistering first means the bottle cannot be tapped again, so the shake starts
				// once per scene build.
				unregisterTouchArea(shakeBottle);
				shakeBottleText.setVisible(false);
				animateBottle();
			}
		}
	}
	private void animateBottle(){
		// Steps run in order: tilt to 50 degrees over 0.4 seconds, then 15 loops of a 0.1-second
		// diagonal jump and a 0.1-second return (3 seconds). The bottle then tilts back to 0 over
		// 1 second and drops over 1 second, 5.4 seconds in all. Every position is captured when
		// this method is called.
		shakeBottle.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.4f,shakeBottle.getRotation(),50),
				new LoopEntityModifier(new SequenceEntityModifier(
						new MoveModifier(0.1f, shakeBottle.getX(),shakeBottle.getX()+activity.getSize("w",12f),shakeBottle.getY(),shakeBottle.getY()+activity.getSize("h",12f)),
						new MoveModifier(0.1f, shakeBottle.getX()+activity.getSize("w",12f),shakeBottle.getX(),shakeBottle.getY()+activity.getSize("h",12f),shakeBottle.getY())),15),
				new RotationModifier(1,50,0),
				new MoveYModifier(1,shakeBottle.getY(),shakeBottle.getY()+activity.getSize("h",20f),new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}	
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						visibleRightArrow();
					}
				})
				));
	}
	
	@Override
	public void stopDesireFunction(String currentObject) {
	}
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String currentObject) {
	}
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		if(!currentObject.equals("rightArrow")){
		}else if(currentObject.equals("leftArrow")){
		}
	}
	
	
	
}
