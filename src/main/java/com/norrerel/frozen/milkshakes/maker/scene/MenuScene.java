/*
 * Main menu scene: a background, a game title, a sound toggle and a start button, plus a hidden
 * exit dialog that appearDialog brings up. createResource must run before createScene, because it
 * stores the activity and the regions the sprites are built from. Each touchable sprite gets a
 * string tag and this scene as its click handler, and identifyClickButton branches on the tag. The
 * sound toggle writes the "soundInfo" preference, where 1 means muted, and the start button
 * switches to the activity's mixture scene after a short delay.
 */
package com.norrerel.frozen.milkshakes.maker.scene;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;
import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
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

public class MenuScene extends Scene implements SpriteClickHandler {

	/**
	 * Set by createResource and null until then.
	 */
	private static MenuScene instance;
	private TiledTextureRegion menuScreenRegion,transImgRegion,dialogRegion;
	private GameAnimatedSprite menuBg,soundButton, transImg, dialog, gameTitle;
	private GameAnimatedSprite startButton;
	private GameAnimatedSprite yesButton,noButton;
	private Game activity;

	public static MenuScene getMenuSceneInstance(){
		return instance;
	}

	public void createResource(){
		instance=this;
		this.activity=Game.getGameInstance();
		this.transImgRegion=this.activity.getTransparentResource();
		this.dialogRegion=this.activity.getDialogResource();
		// Because allOrNot is 6, regions 0 to 5 are taken and the int array is ignored. The start
		// button uses tiles 0 and 1, the sound button 2 and 3, the background 4 and the title 5.
		this.menuScreenRegion=getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menu_screen.xml", new int[1], 6);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMenuResource(){
		return this.menuScreenRegion;
	}

	/**
	 * The order of attachment sets the drawing order: the background is attached first, so it is
	 * drawn beneath everything, and the dialog overlay is attached last, so it is drawn on top.
	 */
	public void createScene(){
		actionsOnScene();
		menuBg();
		soundButton();
		startButton();
		gameTitle();
		this.activity.showStartAp();
		this.activity.admobInterstial();
		dialog();
	}

	private void actionsOnScene(){
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Unregistering before registering keeps each dialog area in the touch list only once, even
	 * when this method runs several times. Clearing the dialog's modifiers first stops repeated
	 * calls from stacking pop-in animations: a 0.4 s scale from 0 to 1 with two full turns.
	 */
	public void appearDialog(){
		unregisterTouchArea(transImg);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0,1), new RotationModifier(0.4f, 0, 720)));
	}

	/**
	 * The dialog is a child of the overlay, and the yes and no buttons are children of the dialog,
	 * so scaling the overlay to 0 hides the whole group. performActionsOnSprite does not reattach
	 * these sprites, because they already have parents.
	 */
	private void dialog(){
		transImg=this.activity.getAnimatedSprite(0.0f, 0.0f, 100f, 100.0f, this.transImgRegion);
		attachChild(transImg);
		performActionsOnSprite(transImg, "transImg");
		registerTouchArea(transImg);
		transImg.animate(new long[]{1}, new int[]{0});
		transImg.setScale(0);

		dialog=this.activity.getAnimatedSprite(0.0f, 25f, 100.0f, 50.0f, this.dialogRegion);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);

		yesButton=this.activity.getAnimatedSprite(10.0f, 25f, 35f, 11f, this.dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});

		noButton=this.activity.getAnimatedSprite(50f, 25f, 35f, 11f, this.dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}

	/**
	 * After startPos seconds the icon pulses forever: over 1.4 s the x scale goes from 1.1 to 1
	 * while the y scale goes from 1 to 1.1, then it reverses, with bounce easing. For the sound
	 * button, which appears from 0.9 s to 1.9 s, the pulse starts at 2 s.
	 */
	private void animateSprite(GameAnimatedSprite icon,float startPos){
		icon.registerEntityModifier(
				new SequenceEntityModifier(
						new DelayModifier(startPos),
						new LoopEntityModifier(
								new SequenceEntityModifier(
										new ScaleModifier(1.4f, 1.1f, 1f, 1f, 1.1f, EaseBounceOut.getInstance()),
										new ScaleModifier(1.4f, 1f, 1.1f, 1.1f, 1f, EaseBounceOut.getInstance())))));
	}

	/**
	 * The sprite must start at scale 0; after delayAppear seconds it grows to full size over 1 s.
	 */
	private void appearSprite(GameAnimatedSprite sprite,float delayAppear){
		sprite.registerEntityModifier(
				new SequenceEntityModifier(
						new DelayModifier(delayAppear), 
						new ScaleModifier(1f, 0, 1, EaseBounceOut.getInstance())));		
	}

	private void gameTitle(){
		gameTitle=this.activity.getAnimatedSprite(10.0f,10f, 80.0f, 18.0f, this.menuScreenRegion);
		attachChild(gameTitle);
		gameTitle.animate(new long[]{1}, new int[]{5});
		gameTitle.setScale(0);
		appearSprite(gameTitle, 0.3f);
		// The rotation must be set before moveAndAnimSprite, which reads the current rotation when
		// it builds its modifiers.
		gameTitle.setRotation(-10f);
		moveAndAnimSprite(0.1f, gameTitle,10, 10);
	}

	/**
	 * After the delay, the sprite moves over 1 s from its current Y to the activity's getSize("h",
	 * spritePos). It then swings forever between its starting rotation and spriteRotation, 1 s
	 * each way. For the title that is -10° to 10° and back.
	 */
	private void moveAndAnimSprite(float delay,GameAnimatedSprite gameSprite,int spritePos,int spriteRotation){
		gameSprite.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay),
				new MoveYModifier(1, gameSprite.getY(), this.activity.getSize("h", spritePos)),
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new RotationModifier(1,gameSprite.getRotation(),spriteRotation,EaseBounceOut.getInstance()),
								new RotationModifier(1,spriteRotation,gameSprite.getRotation(),EaseBounceOut.getInstance())))));
	}

	/**
	 * Stores the tag that identifyClickButton branches on, and attaches the sprite to the scene
	 * only if it has no parent yet, so child sprites stay under their parents.
	 */
	private void performActionsOnSprite(GameAnimatedSprite gameSprite,String currentObject){
		gameSprite.updateCurrentObject(currentObject);
		gameSprite.setClickHandler(this);
		if(!gameSprite.hasParent()){
			attachChild(gameSprite);
		}
	}

	private void soundButton(){
		soundButton=this.activity.getAnimatedSprite(3.0f,55f, 15.0f, 10.0f, this.menuScreenRegion);
		performActionsOnSprite(soundButton,"soundButton");
		registerTouchArea(soundButton);
		// tile 2 shows sound on, tile 3 sound off (soundInfo 1 means muted)
		if(this.activity.getSharedPreferences().getInt("soundInfo", 0)==0||this.activity.getSharedPreferences().getInt("soundInfo", 0)==2){
			soundButton.animate(new long[]{1}, new int[]{2});
		}else{
			soundButton.animate(new long[]{1}, new int[]{3});
		}
		soundButton.setScale(0);
		appearSprite(soundButton, 0.9f);
		animateSprite(soundButton, 2f);
	}

	private void startButton(){	
		// Tile 0 is the normal look; tile 1 is shown when the button is pressed.
		startButton=this.activity.getAnimatedSprite(25.2f,41.0f, 45.0f, 25.0f, this.menuScreenRegion);
		startButton.animate(new long[]{1}, new int[]{0});
		performActionsOnSprite(startButton, "startButton");
		registerTouchArea(startButton);
		startButton.setScale(0);
		appearSprite(startButton, 1.5f);
		animateSprite(startButton, 2f);
	}

	private void menuBg(){
		menuBg=this.activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, this.menuScreenRegion);
		attachChild(menuBg);
		menuBg.animate(new long[]{1}, new int[]{4});
	}

	/**
	 * The click sound plays at volume 0.2 on every tap unless soundInfo is 1. Because it plays
	 * before the toggle, muting still clicks, but unmuting does not.
	 */
	@Override
	public void identifyClickButton(final TouchEvent pSceneTouchEvent, final String currentObject) {
		if(this.activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
			this.activity.getSound()[0].setVolume(0.2f);
			this.activity.getSound()[0].play();
		}
		if(currentObject.equals("transImg")){
		}else if(currentObject.equals("yesButton")){
			// Exits the whole process.
			System.exit(0);
		}else if(currentObject.equals("noButton")){
			// Clearing the modifiers stops a pop-in still running from growing the dialog again
			// after it is hidden.
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}else if(currentObject.equals("soundButton")){
			// Whether to mute is decided from the tile shown, not from the preference; the
			// preference is then written as 1 (muted) or 2 (on) and committed.
			if(soundButton.getCurrentTileIndex()==2){
				soundButton.animate(new long[]{1}, new int[]{3});
				this.activity.getEditor().putInt("soundInfo", 1);
				this.activity.getMusic()[0].pause();
			}else{
				soundButton.animate(new long[]{1}, new int[]{2});
				this.activity.getEditor().putInt("soundInfo", 2);
				this.activity.getMusic()[0].play();
			}
			this.activity.getEditor().commit();
		}else if(currentObject.equals("startButton")){
			startButton.animate(new long[]{1},new int[]{1});			
			moveToNextScreen();
		}
	}

	/**
	 * The 0.2 s delay on the scene lets the pressed tile show before the switch. The mixture scene
	 * is built before it is set, so it is populated when it first appears.
	 */
	private void moveToNextScreen(){
		this.registerEntityModifier(new DelayModifier(0.2f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				activity.getMixtureScene().createScene();
				getSceneManager().setScene(activity.getMixtureScene());
			}
		}));
	}

	/**
	 * Required by SpriteClickHandler; the menu does nothing here.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	/**
	 * The menu has no draggable plain sprites, so the event is ignored.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite gameSprite, String currentObject) {			
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite gameSprite, String currentObject) {
		if(currentObject.equals("rightArrow")){
		}else if(currentObject.equals("leftArrow")){
		}
	}
}
