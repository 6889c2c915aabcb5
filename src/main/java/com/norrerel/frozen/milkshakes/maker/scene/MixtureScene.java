/*
 * Runs the milkshake mixing step as a chain of stages, where each touch or animation callback arms
 * the next stage. Tapping ingredient[0] tilts it and plays the milkAnim pour, which fades in
 * milkMixture. When the pour ends, ingredient[0] slides away and ingredient[1] drops in. Dragging
 * ingredient[1] onto milkMixture brings in ingredient[2], and tapping that opens a container of
 * six fruits. Picking a fruit sets the flavour and arms the pulsing on/off button, whose press
 * plays that flavour's shake frames; only when they finish does the right arrow appear. Every
 * sprite carries a tag string that the click-handler methods dispatch on, and createResource must
 * run before createScene, which reads the regions and activity it stores.
 */
package com.norrerel.frozen.milkshakes.maker.scene;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;
import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticIn;

/**
 * Every interactive sprite is given this scene as its click handler, so all taps, drags and
 * releases arrive in identifyClickButton, moveParticularSprite or stopDesireFunction.
 */
public class MixtureScene extends Scene implements SpriteClickHandler {
	private Game activity;
	/**
	 * Three ingredients staged in order: index 0 is tapped to pour, index 1 is dragged onto
	 * milkMixture, and index 2 is tapped to open the fruit container.
	 */
	private GameAnimatedSprite[] ingredient;
	private GameAnimatedSprite leftArrow,container,yesButton,noButton,dialog,milkAnim,milkMixture,shakeMixture;
	private GameAnimatedSprite onOffButton,newTransImg;
	private GameAnimatedSprite bg,rightArrow;
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion dialogRegion;
	private TiledTextureRegion mixtureScreenRegion;
	/**
	 * Set once ingredient[1] has touched milkMixture; stopDesireFunction then pins that sprite in
	 * place.
	 */
	private boolean isIceCollided;
	/**
	 * Flavour index 0 to 5 from the tapped fruit; it chooses which block of shake frames the
	 * on/off button plays.
	 */
	private int selectedFlavour;
	private int selectedShake;
	
	/**
	 * Set in createResource, so it is null until that has run and afterwards points at the latest
	 * scene that called it.
	 */
	static private MixtureScene instance;
	/**
	 * <b>Description :</b> for singlton obj gets the singleton instance with the help of static attribute.
	 */
	public static MixtureScene getMixtureSceneInstance(){
		return instance;
	}

	/**
	 * <b>Description :</b> creating all the resource for this scene.
	 */
	public void createResource(){
		instance=this;
		activity=Game.getGameInstance();
		newTransImgRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		// Frames used from this region below: 0 background, 1 to 36 shake mixture in six blocks of
		// six, 37, 38 and 46 ingredients, 39 to 44 fruits, 45 and 50 arrows, 47 milk mixture, 48
		// shaker, 53 to 56 pour, 57 on/off, 59 container.
		mixtureScreenRegion=getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "mixture_screen.xml", new int[]{0}, 60);
	}
	
	/**
	 * <b>Description :</b> getting the resource manager class.
	 * @return : resource manager class.
	 */
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	
	public TiledTextureRegion getMixtureResource(){
		return mixtureScreenRegion;
	}
	
	/**
	 * <b>Description :</b> create scene for mixing the milkshake.
	 */
	public void createScene(){
		// Build order is draw order, since each sprite is attached as it is created: the
		// background goes first and the dialog last, so the dialog covers everything.
		initilazeVariable();
		actionsOnScene();
		bg();
		milkAnim();
		mixture();
		ingredient();
		shakeMixture();
		shaker();
		flavourOnContainer();
		arrow();
		activity.admobInterstial();
		dialog();
	}
	
	/**
	 * <b>Description :</b> to appear the dialog box on the screen.
	 */
	public void appearDialog(){
		// Unregistering before registering keeps each area in the touch list once and moves it to
		// the end, which front-to-back traversal checks first, so the dialog's areas get taps
		// ahead of the sprites beneath.
		unregisterTouchArea(newTransImg);
		unregisterTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// newTransImg holds the dialog as a child, so scaling it back to 1 is what makes the
		// dialog show; the modifier then grows the dialog from 0 to 1 while spinning it two full
		// turns in 0.4 s.
		newTransImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	}
	
	/**
	 * <b>Description :</b> its used for instatinate the dialog box.
	 */
	private void dialog(){
		// Full-screen layer kept at scale 0 while hidden; identifyClickButton does nothing for its
		// tag apart from the click sound.
		newTransImg=activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[]{1},new int[]{0});
		newTransImg.setScale(0);
		
		dialog=activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		newTransImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);
		
		// The buttons are children of dialog, so their positions are relative to it and they scale
		// and spin with it.
		yesButton=activity.getAnimatedSprite(10, 25, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton=activity.getAnimatedSprite(50, 25, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	
	/**
	 * <b>Description :</b> instatinate all the arrow on the screen.
	 */
	private void arrow(){
		leftArrow=activity.getAnimatedSprite(10, 90, 23, 8, mixtureScreenRegion);
		performActionsOnSprite(leftArrow, "leftArrow");
		registerTouchArea(leftArrow);
		leftArrow.animate(new long[]{1},new int[]{45});
		animateLeftArrow(leftArrow);
		
		// The right arrow starts hidden and without a touch area; visibleRightArrow adds both only
		// after the shake animation ends.
		rightArrow=activity.getAnimatedSprite(65, 90, 23, 8, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1},new int[]{50});
		rightArrow.setVisible(false);
	}
	
	/**
	 * <b>Description :</b> to set visible the right arrow.
	 */
	private void visibleRightArrow(){
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	
	/**
	 * <b>Description :</b> its used for to animate corresponding left arrow. 
	 */
	private void animateLeftArrow(GameAnimatedSprite arrow){
		// Endless loop: bounce left by getSize("w", 6) over 1 s, then glide back over 1 s. Both
		// ends are read from getX once here, so every cycle returns to the position the arrow had
		// at creation.
		arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(1f,arrow.getX(),arrow.getX()-activity.getSize("w", 6), EaseBounceOut.getInstance()),
					new MoveXModifier(1f,arrow.getX()-activity.getSize("w", 6),arrow.getX())
				)));
	}
	
	/**
	 * <b>Description :</b> animate the right arrow.
	 */
	private void animateRightArrow(GameAnimatedSprite arrow){
		// Same loop as animateLeftArrow, but the bounce goes to the right.
		arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveXModifier(1f,arrow.getX(),arrow.getX()+activity.getSize("w", 6), EaseBounceOut.getInstance()),
					new MoveXModifier(1f,arrow.getX()+activity.getSize("w", 6),arrow.getX())
				)));
	}
	
	/**
	 * <b>Description :</b> creating the shake mixture sprite, hidden until a flavour is chosen.
	 */
	private void shakeMixture(){
		shakeMixture=activity.getAnimatedSprite(30, 45, 34, 20, mixtureScreenRegion);
		attachChild(shakeMixture);
		shakeMixture.setVisible(false);
	}
	
	/**
	 * <b>Description :</b> flovours on the container.
	 */
	private void flavourOnContainer(){
		// Starting at scale 0 hides the container and its six fruits until ingredient[2] is
		// tapped.
		container=activity.getAnimatedSprite(15, 30, 70, 50, mixtureScreenRegion);
		attachChild(container);
		container.setScale(0);
		container.animate(new long[]{1},new int[]{59});
		GameAnimatedSprite[] fruit=new GameAnimatedSprite[6];
		for(int i = 0;i<fruit.length;i++){
			// Two columns and three rows: i % 2 picks the column and i / 2 the row, so i = 3 lands
			// at x 42, y 21 inside the container.
			fruit[i]=activity.getAnimatedSprite((30*(i%2))+12, (14*(i/2))+7, 15, 9, mixtureScreenRegion);
			container.attachChild(fruit[i]);
			// The tag is the digit followed by "ffffruit", so character 1 is "f" and
			// identifyClickButton reads the flavour from character 0.
			performActionsOnSprite(fruit[i], i+"ffffruit");
			registerTouchArea(fruit[i]);
			fruit[i].animate(new long[]{1},new int[]{39+i});
		}
	}
	
	/**
	 * <b>Description :</b> set mixture milk and ice.
	 */
	private void mixture(){
		milkMixture=activity.getAnimatedSprite(30, 45, 35, 20,mixtureScreenRegion);
		attachChild(milkMixture);
		milkMixture.animate(new long[]{1},new int[]{47});
		// Alpha 0 keeps the mixture invisible until the pour animation fades it in.
		milkMixture.setAlpha(0.0f);
	}
	
	/**
	 * <b>Description :</b> its used for milk animation.
	 */
	private void milkAnim(){
		milkAnim=activity.getAnimatedSprite(49, 31, 10, 23, mixtureScreenRegion);
		attachChild(milkAnim);
		// Transparent until rotateSprite finishes and starts the pour with a fade-in.
		milkAnim.setAlpha(0.0f);
	}
	
	/**
	 * <b>Description :</b> its used for instatinate the shaker on the screen.
	 */
	private void shaker(){
		GameAnimatedSprite shaker=activity.getAnimatedSprite(25, 40, 50, 50, mixtureScreenRegion);
		attachChild(shaker);
		shaker.animate(new long[]{1},new int[]{48});
		
		// onOffButton gets no touch area here; a fruit tap registers it.
		onOffButton=activity.getAnimatedSprite(37, 72, 16, 10, mixtureScreenRegion);
		performActionsOnSprite(onOffButton, "onOffButton");
		onOffButton.animate(new long[]{1},new int[]{57});
	}
	
	/**
	 * <b>Description :</b> its used for instatinate the ingredint for mixture.
	 */
	private void ingredient(){
		ingredient=new GameAnimatedSprite[3];
		for(int  i = 0; i < ingredient.length; i ++){
			// All three start above the screen at y -50; only ingredient[0] is sent in now, and
			// the others wait for moveToScreen at later stages.
			ingredient[i]=activity.getAnimatedSprite(50, -50, 20, 20, mixtureScreenRegion);
			// The tag is the index followed by "iiiingredient", so character 1 is "i".
			performActionsOnSprite(ingredient[i], i+"iiiingredient");
			if(i == 0){
				ingredient[i].animate(new long[]{1},new int[]{46});
				moveToScreen(0, ingredient[i],50,15);
			}
			else if(i==1){
				ingredient[i].setX(activity.getSize("w", 38));
				ingredient[i].setSize(activity.getSize("w", 21), activity.getSize("h", 12));
				ingredient[i].animate(new long[]{1},new int[]{37});
			}
			else if(i==2){
				ingredient[i].setX(activity.getSize("w", 35));
				ingredient[i].setSize(activity.getSize("w", 25), activity.getSize("h", 12));
				ingredient[i].animate(new long[]{1},new int[]{38});
			}
		}
	}
	
	/**
	 * <b>Description :</b> thi method moved the ingredint onto the screen and makes it touchable when it arrives.
	 */
	private void moveToScreen(final int spriteId,final GameAnimatedSprite sprite,float x,float y){
		// Moves from the current spot to getSize of x and y over 1 s with a back-out ease; the
		// touch area is added only in the finished listener, so the sprite can't be tapped or
		// dragged mid-flight.
		sprite.registerEntityModifier(new MoveModifier(1f,sprite.getX(),activity.getSize("w", x),sprite.getY(),activity.getSize("h", y),new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				if(spriteId == 0)
					registerTouchArea(ingredient[0]);
				else if(spriteId == 1)
					registerTouchArea(ingredient[1]);
				else if(spriteId == 2)
					registerTouchArea(ingredient[2]);
			}
		}, EaseBackOut.getInstance()));
	}
	
	/**
	 * <b>Description :</b> performing the action on sprite and attaching the sprite on the scene.
	 * @param gameSprite : sprite to attach on the scene and perform the action on it.
	 */
	private void performActionsOnSprite(GameAnimatedSprite gameSprite,String currentObject){
		// The tag is what the handler callbacks receive to tell sprites apart. Sprites already
		// attached to the container or dialog keep that parent; the rest go straight onto the
		// scene.
		gameSprite.updateCurrentObject(currentObject);
		gameSprite.setClickHandler(this);
		if(!gameSprite.hasParent())
			attachChild(gameSprite);
	}
	
	/**
	 * <b>Description :</b> initilaze the all flags.
	 */
	private void initilazeVariable(){
		isIceCollided=false;
		selectedFlavour=0;
	}
	
	/**
	 * <b>Description :</b> its used for setting the touch and culling options of the scene.
	 */
	private void actionsOnScene(){
		// Binding on action down makes move and up events keep going to the touched area after the
		// finger leaves it, which the drag of ingredient[1] relies on.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/**
	 * <b>Description :</b> its set background for this screen.
	 */
	private void bg(){
		bg=activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1},new int[]{0});
	}
	
	/**
	 * <b>Description :</b> getting the scene manager class.
	 * @return : scene manager class.
	 */
	private SceneManager getSceneManager(){
		return SceneManager.getInstance();
	}
	
	/**
	 * <b>Description :</b> for intection peformattion after touching the sprite.
	 */
	@Override
	public void identifyClickButton(TouchEvent touchEvent, String currentObject) {
		// A stored soundInfo of 1 mutes the click; any other value, including the default 0, plays
		// it.
		if(activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		
		// Taps on the full-screen dialog layer only make the sound.
		if(!currentObject.equals("newTransImg")){
			if(currentObject.equals("yesButton")){
				System.exit(0);
			}
			else if(currentObject.equals("noButton")){
				newTransImg.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			}
			else if(currentObject.equals("leftArrow")){
				// Both arrows tear down the current scene, build the target scene afresh, then
				// switch to it.
				getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
				activity.getMenuScene().createScene();
				getSceneManager().setScene(activity.getMenuScene());
			}
			else if(currentObject.equals("rightArrow")){
				getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
				activity.getShakeScene().createScene();
				getSceneManager().setScene(activity.getShakeScene());
			}
			else if(currentObject.equals("onOffButton")){
				// Pressing on/off hides ingredient[2] and disarms the button, so the shake can be
				// started only once; the scale is reset because the pulse may stop partway
				// through.
				ingredient[2].setVisible(false);
				unregisterTouchArea(ingredient[2]);
				unregisterTouchArea(onOffButton);
				onOffButton.clearEntityModifiers();
				onOffButton.setScale(1);
				if(selectedFlavour == 0){
					// Each flavour owns six frames starting at 1 + 6 * flavour: the first is the
					// still frame set on the fruit tap, and the next five are played here with
					// loop count 12. For example, flavour 3 has still frame 19 and shakes through
					// 20 to 24.
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{2,3,4,5,6},12, new GameAnimationListioner("shakeAnim") );
				}
				else if(selectedFlavour == 1){
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{8,9,10,11,12},12, new GameAnimationListioner("shakeAnim") );
				}
				else if(selectedFlavour == 2){
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{14,15,16,17,18},12, new GameAnimationListioner("shakeAnim") );
				}
				else if(selectedFlavour == 3){
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{20,21,22,23,24},12, new GameAnimationListioner("shakeAnim") );
				}
				else if(selectedFlavour == 4){
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{26,27,28,29,30},12, new GameAnimationListioner("shakeAnim") );
				}
				else if(selectedFlavour == 5){
					shakeMixture.animate(new long[]{100, 100, 100, 100, 100},new int[]{32,33,34,35,36},12, new GameAnimationListioner("shakeAnim") );
				}
			}
			else if(currentObject.substring(1, 2).equals("i")){
				// the leading digit(s) of the tag give the ingredient index
				int currentInt;
				if(currentObject.substring(1, 2).equals("i"))
					currentInt =  Integer.parseInt(currentObject.substring(0, 1));
				else
					currentInt =  Integer.parseInt(currentObject.substring(0, 2));
				// Only ingredient[0] and ingredient[2] react to taps; ingredient[1] is handled by
				// dragging in moveParticularSprite. Unregistering ingredient[0] first stops a
				// second tap from restarting the pour.
				if(currentInt == 0){
					unregisterTouchArea(ingredient[currentInt]);
					rotateSprite(ingredient[currentInt]);
				}
				else if(currentInt==2){
					// Grows the fruit container from 0 to full size with a bounce over 0.5 s.
					container.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, EaseBounceOut.getInstance()));
				}
			}
			else if(currentObject.substring(1, 2).equals("f")){
				int currentInt;
				if(currentObject.substring(1, 2).equals("f"))
					currentInt =  Integer.parseInt(currentObject.substring(0, 1));
				else
					currentInt =  Integer.parseInt(currentObject.substring(0, 2));
				// Arms the on/off button: it pulses between scale 1 and 1.3, one second each way,
				// until pressed.
				onOffButton.registerEntityModifier(new LoopEntityModifier(new  SequenceEntityModifier(
						new ScaleModifier(1, 1, 1.3f),new ScaleModifier(1, 1.3f, 1))));
				registerTouchArea(onOffButton);
				// Shrinks the container away while the chosen flavour's still frame appears in the
				// shaker.
				container.registerEntityModifier(new ScaleModifier(0.5f,1,0,EaseBounceIn.getInstance()));
				shakeMixture.setVisible(true);
				selectedFlavour = currentInt;
				if(currentInt == 0 ){
					shakeMixture.animate(new long[]{1},new int[]{1});
				}
				else if(currentInt == 1 ){
					shakeMixture.animate(new long[]{1},new int[]{7});
				}
				else if(currentInt == 2 ){
					shakeMixture.animate(new long[]{1},new int[]{13});
				}
				else if(currentInt == 3 ){
					shakeMixture.animate(new long[]{1},new int[]{19});
				}
				else if(currentInt == 4 ){
					shakeMixture.animate(new long[]{1},new int[]{25});
				}
				else if(currentInt == 5 ){
					shakeMixture.animate(new long[]{1},new int[]{31});
				}
				selectedShake = currentInt;
			}
		}
	}
	
	/**
	 * Flavour index of the last fruit tapped, 0 to 5; until a fruit is tapped it holds the field's
	 * default of 0.
	 */
	public int getSelectedShake(){
		return selectedShake;
	}
	
	/**
	 * <b>Description :</b> to rotate the sprite.
	 */
	private void rotateSprite(final GameAnimatedSprite gameAnimatedSprite){
		// Tilts the sprite to -120 degrees over 0.5 s; the pour animation begins only when the
		// tilt finishes.
		gameAnimatedSprite.registerEntityModifier(new  RotationModifier(0.5f,gameAnimatedSprite.getRotation(),-120,new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
				// Four pour frames at 150 ms each with loop count 6; the listener fades in
				// milkMixture when this starts and sends ingredient[0] away when it ends.
				milkAnim.animate(new long[]{150, 150, 150,150},new int[]{53,54,55,56},6,new GameAnimationListioner("milkAnim"));
				milkAnim.registerEntityModifier(new AlphaModifier(0.3f, 0.0f, 1.0f));
			}
		}));
	}
	
	/**
	 * Moves the scene to its next stage when the pour or shake animation starts and ends, keyed by
	 * the id string passed in.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener{
		private String spriteId;
		public GameAnimationListioner(String spriteId){
			this.spriteId=spriteId;
		}
		
		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			if(spriteId.equals("milkAnim")){
				milkAnim.setVisible(false);
				moveSpriteOut(ingredient[0],0);
			}
			else if(spriteId.equals("shakeAnim")){
				visibleRightArrow();
			}
		}
		
		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {
			
		}
		
		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {
			
		}
		
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {
			if(spriteId.equals("milkAnim")){
				// The milk mixture fades in over 4 s while the pour plays.
				milkMixture.registerEntityModifier(new AlphaModifier(4.0f, 0.0f, 1.0f));
			}
			else if(spriteId.equals("shakeAnim")){
				// When the shake starts, the milk mixture and ingredient[1] fade out over 4 s,
				// leaving only the flavoured mixture.
				milkMixture.registerEntityModifier(new AlphaModifier(4.0f, 1.0f, 0.0f));
				ingredient[1].registerEntityModifier(new AlphaModifier(4.0f, 1.0f, 0.0f));
			}
		}		
	}
	
	/**
	 * <b>Description :</b> for stopping the desire sprite function.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {
		// Once ingredient[1] has landed, each release snaps it back to the same resting point set
		// on collision.
		if(isIceCollided)
			ingredient[1].setPosition(activity.getSize("w", 35), activity.getSize("h", 45));
	}

	/**
	 * Drags of plain GameSprite objects are ignored; every draggable sprite in this scene is a
	 * GameAnimatedSprite.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameSprite gameSprite, String currentObject) {
		
	}
	
	/**
	 * <b>Description :</b> for move the particular sprite.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite gameSprite, String currentObject) {
		// The arrow tags are ruled out first because "rightArrow" also has "i" at index 1 and
		// would otherwise pass as an ingredient tag.
		if(!currentObject.equals("rightArrow") && !currentObject.equals("leftArrow") && currentObject.substring(1, 2).equals("i")){
			int currentInt;
			if(currentObject.substring(1, 2).equals("i")){
				currentInt =  Integer.parseInt(currentObject.substring(0, 1));					
			}
			else{
				currentInt =  Integer.parseInt(currentObject.substring(0, 2));
			}
			// Only ingredient[1] is draggable; it follows the finger, centred on the touch point.
			if(currentInt==1){
				gameSprite.setPosition(pSceneTouchEvent.getX() - (gameSprite.getWidth()/2),pSceneTouchEvent.getY()- (gameSprite.getHeight()/2));
				// First contact with milkMixture ends the drag: the touch area is removed, the
				// sprite snaps to (35, 45) in getSize units, and ingredient[2] is brought in.
				if(gameSprite.collidesWith(milkMixture)){
					unregisterTouchArea(gameSprite);
					gameSprite.setPosition(activity.getSize("w", 35), activity.getSize("h", 45));
					isIceCollided=true;
					moveToScreen(2, ingredient[2],35,15);
				}
			}
		}
	}

	/**
	 * <b>Description :</b> to move out the sprite with rotation.
	 */
	private void moveSpriteOut(final GameAnimatedSprite sprite,final int spriteId){
		// Spins 100 degrees further over 0.4 s, then slides off to x = getSize("w", -50) over 1 s
		// with an elastic ease; for spriteId 0, the end of the slide brings in ingredient[1].
		sprite.registerEntityModifier(new SequenceEntityModifier(
						new RotationModifier(0.4f, sprite.getRotation(), sprite.getRotation()+100), 
						new MoveXModifier(1f, sprite.getX(), activity.getSize("w", -50), new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
									if(spriteId==0){
										moveToScreen(1, ingredient[1], 38, 15);
									}
								}
							}, EaseElasticIn.getInstance()) ));
	}
}
