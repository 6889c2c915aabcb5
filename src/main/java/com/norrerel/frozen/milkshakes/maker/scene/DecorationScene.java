/*
 * Runs the decoration step of the milkshake game: the player picks a straw, cup, candy,
 * background, topping or sweet for the shake chosen in the mixture scene, drags placed decorations
 * around, then drinks, saves or shares the result. createResource must run before createScene,
 * because createScene reads the MixtureScene instance and texture regions that createResource
 * stores. Every tappable sprite gets a tag string and this scene as click handler;
 * identifyClickButton dispatches on that tag, mostly by the character after a leading index digit.
 * Placed decorations are kept in three lists that the drag, touch-toggling and drinking code all
 * walk.
 */
package com.norrerel.frozen.milkshakes.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;
import com.norrerel.frozen.milkshakes.maker.manager.ResourcesManager;
import com.norrerel.frozen.milkshakes.maker.manager.SceneManager;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * The scene is its own SpriteClickHandler, so taps and drags on every tagged sprite come back to
 * identifyClickButton and moveParticularSprite.
 */
public class DecorationScene extends Scene implements SpriteClickHandler{
	private GameAnimatedSprite bg,transImg,strawOnCup,shakeMixture,milkshakeCup,leftArrow,rightArrow,dialog,yesButton,noButton,transImgForDrink;
	private MixtureScene mixtureScreenInstance;
	/**
	 * One icon per item category; icon i opens itemContainer[i] because both arrays use the same
	 * index order.
	 */
	private GameAnimatedSprite[] icon;
	private GameAnimatedSprite[] closeButton,itemContainer,finalButton;
	/**
	 * Set in createResource so other scenes can reach the current decoration scene through
	 * getDecorationSceneInstance.
	 */
	private static DecorationScene instance;
	/**
	 * Decorations the player has placed on the shake, in placement order; they grow with each pick
	 * and are cleared only by initilazeVariable.
	 */
	private List<GameAnimatedSprite>  candyList,toppingList,sweetList;
	private Game activity;
	/**
	 * A frame index in decorationScreenRegion, not the raw selection from the mixture scene; see
	 * initilazeVariable.
	 */
	private int selectedShake;
	private TiledTextureRegion  dialogRegion, eatingScreenRegion,mixtureScreenRegion,bgRegion,decorationScreenRegion,transparentImgRegion,totalTransImgRegion;
	private File pictureFolder;
	/**
	 * Set on the first save or share tap so that the screen is captured only once per flag.
	 */
	private boolean saveButtonClick,shareButtonClick;
	
	public static DecorationScene getDecorationSceneInstance() {
		return instance;
	}

	public void createResource(){
		// The static instance is assigned here rather than in createScene, so it is available as
		// soon as resources are loaded.
		instance=this;
		activity=Game.getGameInstance();
		transparentImgRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		
		// MixtureScene must already have loaded its resources, since its region supplies the arrow
		// frames and its selection is read later in initilazeVariable.
		mixtureScreenInstance=MixtureScene.getMixtureSceneInstance();
		mixtureScreenRegion=mixtureScreenInstance.getMixtureResource();
		
        getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
        totalTransImgRegion= getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/trans_img.png", 1, 1);

		eatingScreenRegion= getResourceManager().getAnimatedRegion("gfx/eating_screen/","eating_screen.xml",new int[]{0},8);
		bgRegion= getResourceManager().getAnimatedRegion("gfx/decoration_screen/","bg.xml",new int[]{0},6);
		decorationScreenRegion= getResourceManager().getAnimatedRegion("gfx/decoration_screen/","decoration_screen.xml",new int[]{0},65);

	}
	
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getDecorationResource() {
		return decorationScreenRegion;
	}

   /**
    * The order matters: initilazeVariable needs the mixture scene, itemContainer must run before
    * straw, cup, candy, background, topping and sweet because they attach to itemContainer[0..5],
    * and dialog runs last so its full-screen layer sits above everything else on the HUD.
    */
   public void  createScene(){
	   initilazeVariable();
	   actionsOnScene();
	   makeDirectory();
	   
       bg();
       strawOnCup();
       shakeMixture();
       milkshakeCup();
       icon();
       itemContainer();
       straw();
       cup();
       candy();
       background();
       topping();
       sweet();
       finalButton();
       arrow();
       transImgForDrink();
       dialog();
	   activity.admobInterstial();
	}
   
   
   		/**
   		 * Each touch area is unregistered before it is registered again, so repeated calls keep a
   		 * single entry per sprite. The dialog then scales from 0 to 1 while spinning two full
   		 * turns in 0.4 seconds.
   		 */
   		public void appearDialog() {
   			unregisterTouchArea(transImg);
			unregisterTouchArea(yesButton);
			unregisterTouchArea(noButton);
   			registerTouchArea(transImg);
			registerTouchArea(yesButton);
			registerTouchArea(noButton);
			transImg.setScale(1.0f);
   			dialog.clearEntityModifiers();
   			dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f),new RotationModifier(0.4f, 0, 720)));
   		}
		private void dialog() {
			// transImg is a full-size layer on the HUD that holds the dialog. It starts at scale
			// 0, so it stays hidden until appearDialog sets its scale to 1.
			transImg=activity.getAnimatedSprite(0, 0, 100, 100, transparentImgRegion);
	    	activity.getHud().attachChild(transImg);
	        performActionsOnSprite(transImg,"transImg");
			registerTouchArea(transImg);
			transImg.animate(new long[] {1},new int[] { 0});
			transImg.setScale(0.0f);

	    	// The dialog and its buttons are children, so scaling transImg or the dialog shows or
	    	// hides the whole group together.
	    	dialog=activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
	    	transImg.attachChild(dialog);
			dialog.animate(new long[] {1},new int[] { 1});
			dialog.setScale(0.0f);

		    yesButton=activity.getAnimatedSprite(10, 25, 35, 11, dialogRegion);
			dialog.attachChild(yesButton);
	        performActionsOnSprite(yesButton,"yesButton");
			registerTouchArea(yesButton);
			yesButton.animate(new long[] {1},new int[] { 3});

	    	noButton=activity.getAnimatedSprite(50, 25, 35, 11, dialogRegion);
	    	dialog.attachChild(noButton);
	        performActionsOnSprite(noButton,"noButton");
			registerTouchArea(noButton);
			noButton.animate(new long[] {1},new int[] {0});
		 }
   		private void transImgForDrink() {
   			// Created and tagged but not made touchable here; tapping final button 0 registers it,
   			// which starts the drinking taps.
   			transImgForDrink=activity.getAnimatedSprite(41, 45, 15, 8, totalTransImgRegion);
   	        performActionsOnSprite(transImgForDrink,"transImgForDrink");
   	        
		}
	/**
	 * Android views may only be changed on the UI thread, so the visibility change is posted there
	 * instead of running on the game thread.
	 */
	private void setVisibleInvisibleToImageView(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.getViewForEat().setVisibility(visibility);
			}
		});
	}
		private void shakeMixture() {
			shakeMixture=activity.getAnimatedSprite(30, 60, 40, 15,decorationScreenRegion);
			activity.getHud().attachChild(shakeMixture);
			// Shows the frame for the shake chosen earlier; selectedShake already includes the
			// frame offset.
			shakeMixture.animate(new long[] {1},new int[] { selectedShake });
		}
		private void makeDirectory() {
        	 // Saved and shared pictures go into this folder, and captureImage and sharePic both
        	 // build their paths under it.
        	 pictureFolder = new File (Environment.getExternalStorageDirectory() + "/KidsFun");
        	 if (!pictureFolder.exists())
        	 {
        		 pictureFolder.mkdir();
        	 }
		}
		private void arrow() {
		    leftArrow=activity.getAnimatedSprite(10, 90, 23, 8, mixtureScreenRegion);
	        performActionsOnSprite(leftArrow,"leftArrow");
			registerTouchArea(leftArrow);
			leftArrow.animate(new long[] {1},new int[] { 45 });
			// Each arrow bounces sideways and back forever: one second out by getSize("w", 6) with
			// a bounce ease, then one second back to where it started.
			animateLeftArrow(leftArrow);
			
		    rightArrow=activity.getAnimatedSprite(65, 90, 23, 8, mixtureScreenRegion);
	        performActionsOnSprite(rightArrow,"rightArrow");
			rightArrow.animate(new long[] {1},new int[] { 50 });
			// The right arrow is hidden and then shown again straight away by visibleRightArrow,
			// which also makes it touchable and starts its animation.
			rightArrow.setVisible(false);
			visibleRightArrow();
		}
		private void visibleRightArrow() {
			rightArrow.setVisible(true);
			registerTouchArea(rightArrow);
			animateRightArrow(rightArrow);
		}
		private void animateLeftArrow(GameAnimatedSprite arrow) {
			// The start X is read once, when the modifier is built, so the loop always returns to
			// the position the arrow had when it was created.
			arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1, arrow.getX(), arrow.getX()-activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1, arrow.getX()-activity.getSize("w", 6), arrow.getX())))); 
		} 
		private void animateRightArrow(GameAnimatedSprite arrow) {
			arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1, arrow.getX(), arrow.getX()+activity.getSize("w", 6),EaseBounceOut.getInstance()),new MoveXModifier(1, arrow.getX()+activity.getSize("w", 6), arrow.getX())))); 
		} 
		private void finalButton() {
			// These four buttons stay hidden at scale 0 until the right arrow is tapped. Their
			// tags "0ooooo…" to "3ooooo…" put the index first, and identifyClickButton uses it to
			// pick the action.
			finalButton=new GameAnimatedSprite[4];
			for(int a=0;a<finalButton.length;a++){
				// Buttons sit in a row 23 units apart: for a = 2, x = 2*23+6 = 52.
				finalButton[a]=activity.getAnimatedSprite((a)*23+6, 9, 19, 10, eatingScreenRegion);
		        performActionsOnSprite(finalButton[a],a+"ooooosocialButton");
		        finalButton[a].setScale(0);
				finalButton[a].animate(new long[] {1},new int[] { a*2 });
			}
		}
		private void strawOnCup() {
			strawOnCup=activity.getAnimatedSprite(40, 45,10, 30,decorationScreenRegion);
			// Attached to the scene itself, not the HUD, so it draws behind the HUD shake and cup.
			attachChild(strawOnCup);
			strawOnCup.animate(new long[] {1},new int[] { 24 });
		}
		private void milkshakeCup() {
		    milkshakeCup=activity.getAnimatedSprite(30, 58, 40, 38.2f, decorationScreenRegion);
			activity.getHud().attachChild(milkshakeCup);
			milkshakeCup.animate(new long[] {1},new int[] { 9 });
		}
		private void sweet() {
			// Same 3-column grid as the other pickers: for j = 5, column 5%3 = 2 and row 5/3 = 1,
			// giving x = 60 and y = 24 inside itemContainer[5]. Frame j+33 matches the frame a
			// placed sweet uses.
			GameAnimatedSprite[] sweet=new GameAnimatedSprite[9];
			for(int j=0;j<sweet.length;j++){
				sweet[j]=activity.getAnimatedSprite((j%3)*25+10, (j/3)*15+9, 11, 7, decorationScreenRegion);
				itemContainer[5].attachChild(sweet[j]);
		     	// The tag starts with the index and then "m", the character identifyClickButton
		     	// uses to recognise sweet picks.
		     	performActionsOnSprite(sweet[j],j+"mmmmeethe");
				registerTouchArea(sweet[j]);
				sweet[j].animate(new long[] {1},new int[] {j+33 });
			}
		}
		private void topping() {
			GameAnimatedSprite[] topping=new GameAnimatedSprite[9];
			for(int i=0;i<topping.length;i++){
				// Topping i shows frame i+42, the same frame that is later used for the placed
				// topping.
				topping[i]=activity.getAnimatedSprite((i%3)*25+10, (i/3)*15+9, 11, 7, decorationScreenRegion);
				itemContainer[4].attachChild(topping[i]);
		     	performActionsOnSprite(topping[i],i+"ttttopping");
				registerTouchArea(topping[i]);
				topping[i].animate(new long[] {1},new int[] { i+42 });
			}
		}
		private void background() {
			GameAnimatedSprite[] background=new GameAnimatedSprite[6];
			for(int i=0;i<background.length;i++){
				// Six tiles in a 3-by-2 grid taken from bgRegion; tile i shows frame i, and
				// picking it sets the scene background to that same frame.
				background[i]=activity.getAnimatedSprite((i%3)*25+7, (i/3)*23+10, 16, 13, bgRegion);
				itemContainer[3].attachChild(background[i]);
		     	performActionsOnSprite(background[i],i+"bbbbbackground");
				registerTouchArea(background[i]);
				background[i].animate(new long[] {1},new int[] { i });
			}
		}
		private void candy() {
			GameAnimatedSprite[] candy=new GameAnimatedSprite[9];
			for(int i=0;i<candy.length;i++){
				candy[i]=activity.getAnimatedSprite((i%3)*22+14, (i/3)*15+10, 10, 5, decorationScreenRegion);
				itemContainer[2].attachChild(candy[i]);
		     	// The tag has "a" as its second character; that, not the "c" of candy, marks a
		     	// candy pick, since "c" is taken by cups.
		     	performActionsOnSprite(candy[i],i+"aaaawesomCandy");
				registerTouchArea(candy[i]);
				candy[i].animate(new long[] {1},new int[] { i });
			}
		}
		private void cup() {
			GameAnimatedSprite[] cup=new GameAnimatedSprite[9];
			for(int i=0;i<cup.length;i++){
				// Cup i shows frame i+9, the same frame range milkshakeCup uses, so a pick shows
				// the cup whose thumbnail was tapped.
				cup[i]=activity.getAnimatedSprite((i%3)*25+9, (i/3)*14+7, 13, 13, decorationScreenRegion);
				itemContainer[1].attachChild(cup[i]);
		     	performActionsOnSprite(cup[i],i+"ccccup");
				registerTouchArea(cup[i]);
				cup[i].animate(new long[] {1},new int[] { i+9 });
			}
		}
		private void straw() {
			GameAnimatedSprite[] straw=new GameAnimatedSprite[9];
			for(int i=0;i<straw.length;i++){
				// Straw i shows frame i+24, matching the frames strawOnCup switches between.
				straw[i]=activity.getAnimatedSprite((i%3)*25+11, (i/3)*14+7, 9, 13, decorationScreenRegion);
				itemContainer[0].attachChild(straw[i]);
		     	performActionsOnSprite(straw[i],i+"ssssstraw");
				registerTouchArea(straw[i]);
				straw[i].animate(new long[] {1},new int[] { i+24 });
			}
		}
	    private void icon() {
	    	icon=new GameAnimatedSprite[6];
	    	for(int i=0;i<icon.length;i++){
	    		// Icons form a 3-by-2 grid: for i = 4, x = 1*28+14 = 42 and y = 1*13+7 = 20.
	    		icon[i]=activity.getAnimatedSprite((i%3)*28+14, (i/3)*13+7, 17, 10, decorationScreenRegion);
		     	performActionsOnSprite(icon[i],i+"iiiiiiicon");
				registerTouchArea(icon[i]);
				// The icon frames do not follow the index order, so each index gets its frame in
				// its own branch, while the container it opens is still itemContainer[i].
				if(i==0){
					icon[i].animate(new long[] {1},new int[] { 58 });
				}else if(i==1){
					icon[i].animate(new long[] {1},new int[] { 56 });
				}else if(i==2){
					icon[i].animate(new long[] {1},new int[] { 54 });
				}else if(i==3){
					icon[i].animate(new long[] {1},new int[] { 52 });
				}else if(i==4){
					icon[i].animate(new long[] {1},new int[] { 62 });
				}else if(i==5){
					icon[i].animate(new long[] {1},new int[] { 60 });
				}

	    	}
		}
		private void itemContainer() {
	    	itemContainer=new GameAnimatedSprite[6];
	    	closeButton=new GameAnimatedSprite[6];
	    	
			for(int i=0;i<itemContainer.length;i++){
				// All six containers share the same position and frame and start at scale 0.
				// Opening one is done by scaling it up, not by attaching it.
				itemContainer[i]=activity.getAnimatedSprite(10, 25, 80, 50, decorationScreenRegion);
				itemContainer[i].setScale(0);
				activity.getHud().attachChild(itemContainer[i]);
		     	itemContainer[i].animate(new long[] {1},new int[] { 64 });
				
				closeButton[i]=activity.getAnimatedSprite(38, 2, 10, 4, decorationScreenRegion);
				itemContainer[i].attachChild(closeButton[i]);
		     	// All close buttons share the one tag "close", which collapses every container at
		     	// once.
		     	performActionsOnSprite(closeButton[i],"close");
				registerTouchArea(closeButton[i]);
				closeButton[i].animate(new long[] {1},new int[] { 63 });
			}
		}
		/**
		 * Stores the tag that identifyClickButton later receives and routes callbacks to this
		 * scene. Sprites already attached to the HUD or to a container keep that parent; only
		 * loose sprites are added to the scene.
		 */
		private void performActionsOnSprite(GameAnimatedSprite sprite,String currentObject) {
			sprite.updateCurrentObject(currentObject);
			sprite.setClickHandler(this);

			if(!sprite.hasParent()){
				attachChild(sprite);
			}
		}
		private void initilazeVariable() {
			candyList=new ArrayList<GameAnimatedSprite>();
			toppingList=new ArrayList<GameAnimatedSprite>();
			sweetList=new ArrayList<GameAnimatedSprite>();
			saveButtonClick=false;
			shareButtonClick=false;
		    // Adds 18 to the mixture scene's selection to get the decoration-region frame of that
		    // shake.
		    selectedShake=mixtureScreenInstance.getSelectedShake()+18;
		}
		private void actionsOnScene() {
			// Clears state left on this scene object, which may be reused.
			this.reset();
			setCullingEnabled(true);
			// Touch areas are tested front to back. Binding on action-down and action-move keeps
			// delivering move events to the sprite that was first touched, so a drag continues
			// even when the finger runs ahead of it.
			setOnAreaTouchTraversalFrontToBack();
			setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionMoveEnabled(true);
		}
		private void bg() {
	    	bg=activity.getAnimatedSprite(0, 0, 100, 100, bgRegion);
			attachChild(bg);
			bg.animate(new long[] {1},new int[] { 2});

		}
		/**
		 * Any mode other than "unregister" registers. While a container is open, icons and placed
		 * decorations are made untouchable so taps cannot reach them through the panel.
		 */
		private void registerUnregisterSprite(String mode) {
			if(mode.equals("unregister")){
				for(int i=0;i<icon.length;i++){
					unregisterTouchArea(icon[i]);
				}
				for(int a=0;a<candyList.size();a++){
					unregisterTouchArea(candyList.get(a));
				}
				for(int b=0;b<toppingList.size();b++){
					unregisterTouchArea(toppingList.get(b));
				}
				for(int c=0;c<sweetList.size();c++){
					unregisterTouchArea(sweetList.get(c));
				}
			}else{
				for(int i=0;i<icon.length;i++){
					registerTouchArea(icon[i]);
				}
				for(int a=0;a<candyList.size();a++){
					registerTouchArea(candyList.get(a));
				}
				for(int b=0;b<toppingList.size();b++){
					registerTouchArea(toppingList.get(b));
				}
				for(int c=0;c<sweetList.size();c++){
					registerTouchArea(sweetList.get(c));
				}
			}
		}
		private SceneManager getSceneManager(){
			return SceneManager.getInstance();
		}
		
		
		//************************************* Scene Touch Event ******************************************************
		@Override
		public void identifyClickButton(TouchEvent event, String currentObject) {

			// The click sound plays unless the stored "soundInfo" preference equals 1; a missing
			// value reads as 0, which means sound on.
			if(activity.getSharedPreferences().getInt("soundInfo",0)!=1){
				activity.getSound()[0].setVolume(0.3f);
				activity.getSound()[0].play();
			}
		// Taps on placed decorations and on the dialog backdrop only play the sound: placed
		// decorations react through dragging, and the backdrop just absorbs taps.
		if(!currentObject.equals("candyOnScene") && !currentObject.equals("toppingOnScene") && 
			 !currentObject.equals("sweetOnScene") && !currentObject.equals("transImg")){
			if(currentObject.equals("yesButton")){
		   		// Hides the dialog and the Android eating view, clears the HUD on the update
		   		// thread so it is not changed during a frame, then replaces this scene with a
		   		// freshly built menu scene.
		   		transImg.setScale(0f);
		   		dialog.clearEntityModifiers();
		   		dialog.setScale(0f);
		   		setVisibleInvisibleToImageView(View.INVISIBLE);
		   		activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						activity.getHud().clearTouchAreas();
				   		activity.getHud().detachChildren();
					}
				});
		   		getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
				activity.getMenuScene().createScene();
				getSceneManager().setScene(activity.getMenuScene());
			}else if(currentObject.equals("noButton")){
				System.exit(0);
			}
			// Goes back to the shake scene; the HUD is cleared first because this scene's pickers,
			// cup and dialog live on it.
			if(currentObject.equals("leftArrow")){
		   		activity.runOnUpdateThread(new Runnable() {
		   			@Override
		   			public void run() {
		   				activity.getHud().clearTouchAreas();
		   				activity.getHud().detachChildren();
		   			}
		   		});
		   		getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
		   		activity.getShakeScene().createScene();
				getSceneManager().setScene(activity.getShakeScene());
			}else if(currentObject.equals("rightArrow")){
				for(int a=0;a<candyList.size();a++){
					unregisterTouchArea(candyList.get(a));
				}
				for(int b=0;b<toppingList.size();b++){
					unregisterTouchArea(toppingList.get(b));
				}
				for(int c=0;c<sweetList.size();c++){
					unregisterTouchArea(sweetList.get(c));
				}
				leftArrow.setVisible(false);
				rightArrow.setVisible(false);
				unregisterTouchArea(leftArrow);
		     	unregisterTouchArea(rightArrow);
				for(int i=0;i<icon.length;i++){
					icon[i].registerEntityModifier(new MoveYModifier(1,icon[i].getY(),activity.getSize("h", 140)));
					unregisterTouchArea(icon[i]);
				}
				for(int i=0;i<finalButton.length;i++){
					finalButton[i].registerEntityModifier(new ScaleModifier(0.5f, 0.0f, 1.0f,EaseBounceOut.getInstance()));
					registerTouchArea(finalButton[i]);
				}
				return;
			}else if(currentObject.equals("transImgForDrink")){
				shakeMixture.setScaleCenterY(shakeMixture.getHeight());
				if(shakeMixture.getScaleY()>0.2f){
					shakeMixture.setScale(shakeMixture.getScaleX()-0.2f,shakeMixture.getScaleY()-0.2f);
				}else{
					shakeMixture.setScale(0f);
				}
				for(int b=0;b<candyList.size();b++){
					candyList.get(b).setScaleCenterY(candyList.get(b).getHeight());
					if(candyList.get(b).getScaleY()>0.0f){
						candyList.get(b).setScaleY(candyList.get(b).getScaleY()-0.1f);
					}
				}
				for(int d=0;d<toppingList.size();d++){
					toppingList.get(d).setScaleCenterY(toppingList.get(d).getHeight());
					if(toppingList.get(d).getScaleY()>0.0f){
						toppingList.get(d).setScaleY(toppingList.get(d).getScaleY()-0.1f);
					}
				}
				for(int f=0;f<sweetList.size();f++){
					sweetList.get(f).setScaleCenterY(sweetList.get(f).getHeight());
					if(sweetList.get(f).getScaleY()>0.0f){
						sweetList.get(f).setScaleY(sweetList.get(f).getScaleY()-0.1f);
					}
				}
			}
			
			
			
			// From here the tag itself chooses the action; the earlier blocks can fall through, so
			// the checks below also run for them.
			if(currentObject.equals("close")){
				for(int a=0;a<itemContainer.length;a++){
					itemContainer[a].setScale(0);
				}
				registerUnregisterSprite("register");
			}
			else if(currentObject.substring(1,2).equals("i")){
				int id;
				if(currentObject.substring(1,2).equals("i")){
					id=Integer.parseInt(currentObject.substring(0,1));
				}else{
					id=Integer.parseInt(currentObject.substring(0,2));
				}
				// Opening a container locks icons and placed items, then scales the container from
				// 0 to 1 in 0.4 seconds with a back-out ease.
				registerUnregisterSprite("unregister");
				itemContainer[id].registerEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f,EaseBackOut.getInstance()));

		     }else if(currentObject.substring(1,2).equals("c")){
		    	int id;
		    	if(currentObject.substring(1,2).equals("c")){
					id=Integer.parseInt(currentObject.substring(0,1));
				}else{
					id=Integer.parseInt(currentObject.substring(0,2));
				}
				registerUnregisterSprite("register");
				for(int a=0;a<itemContainer.length;a++){
					itemContainer[a].setScale(0);
				}
				// Cup picks swap the big cup's frame: "3ccccup" gives id 3 and frame 12, the same
				// frame as that cup's thumbnail.
				milkshakeCup.animate(new long[]{1},new int[]{id+9});

		     }else if(currentObject.substring(1,2).equals("b")){
		    	 int id;
		    	if(currentObject.substring(1,2).equals("b")){
					id=Integer.parseInt(currentObject.substring(0,1));
				}else{
					id=Integer.parseInt(currentObject.substring(0,2));
				}
				registerUnregisterSprite("register");
				for(int a=0;a<itemContainer.length;a++){
					itemContainer[a].setScale(0);
				}
				// Background picks use the id directly as the bg frame, so tile 4 sets frame 4 of
				// bgRegion.
				bg.animate(new long[]{1},new int[]{id});
		     }else if(currentObject.substring(1,2).equals("s")){
		    	 int id;
		    	 if(currentObject.substring(1,2).equals("s")){
						id=Integer.parseInt(currentObject.substring(0,1));
					}else{
						id=Integer.parseInt(currentObject.substring(0,2));
					}
					registerUnregisterSprite("register");
					for(int a=0;a<itemContainer.length;a++){
						itemContainer[a].setScale(0);
					}
				// Straw picks switch the straw behind the cup to frame id+24.
				strawOnCup.animate(new long[]{1},new int[]{id+24});

			}else if(currentObject.substring(1,2).equals("a")){
				int id;
		    	 if(currentObject.substring(1,2).equals("a")){
						id=Integer.parseInt(currentObject.substring(0,1));
					}else{
						id=Integer.parseInt(currentObject.substring(0,2));
					}
					registerUnregisterSprite("register");
					for(int a=0;a<itemContainer.length;a++){
						itemContainer[a].setScale(0);
					}
				// Each candy pick adds a new draggable candy at a fixed starting point rather than
				// replacing an earlier one, and the candy is kept in candyList.
				GameAnimatedSprite candyOnScene=activity.getAnimatedSprite((20), 50, 10, 8, decorationScreenRegion);
		        performActionsOnSprite(candyOnScene,"candyOnScene");
				registerTouchArea(candyOnScene);
				candyOnScene.animate(new long[]{1},new int[]{id});
	     		candyList.add(candyOnScene);
			}else if(currentObject.substring(1,2).equals("t")){
				int id;
		    	 if(currentObject.substring(1,2).equals("t")){
						id=Integer.parseInt(currentObject.substring(0,1));
					}else{
						id=Integer.parseInt(currentObject.substring(0,2));
					}
					registerUnregisterSprite("register");
					for(int a=0;a<itemContainer.length;a++){
						itemContainer[a].setScale(0);
					}
				// Each topping pick adds a new draggable topping at the same fixed start, with
				// frame id+42, kept in toppingList.
				GameAnimatedSprite toppingOnScene=activity.getAnimatedSprite((20), 50, 14, 10, decorationScreenRegion);
		        performActionsOnSprite(toppingOnScene,"toppingOnScene");
				registerTouchArea(toppingOnScene);
				toppingOnScene.animate(new long[]{1},new int[]{id+42});
	     		toppingList.add(toppingOnScene);
			}else if(currentObject.substring(1,2).equals("m")){
				int id;
		    	 if(currentObject.substring(1,2).equals("m")){
						id=Integer.parseInt(currentObject.substring(0,1));
					}else{
						id=Integer.parseInt(currentObject.substring(0,2));
					}
					registerUnregisterSprite("register");
					for(int a=0;a<itemContainer.length;a++){
						itemContainer[a].setScale(0);
					}
				// Each sweet pick adds a new draggable sweet with frame id+33, kept in sweetList.
				GameAnimatedSprite sweetOnScene=activity.getAnimatedSprite((20), 50, 17, 13, decorationScreenRegion);
		        performActionsOnSprite(sweetOnScene,"sweetOnScene");
				registerTouchArea(sweetOnScene);
				sweetOnScene.animate(new long[]{1},new int[]{id+33});
	     		sweetList.add(sweetOnScene);
			}else if(currentObject.substring(1,2).equals("o")){
				int id;
		    	if(currentObject.substring(1,2).equals("o")){
					id=Integer.parseInt(currentObject.substring(0,1));
				}else{
					id=Integer.parseInt(currentObject.substring(0,2));
				}
		    	// Drinking starts by making the area over the glass touchable. This button then
		    	// stops taking touches, so the toast appears only once.
		    	if(id==0){
					activity.toastOnUIThread("Now Start Drink");
					registerTouchArea(transImgForDrink);
					unregisterTouchArea(finalButton[id]);
		    	}
		    	if(id==2){
		    		finalButton[id].animate(new long[]{1},new int[]{5});
				// Opens the developer listing through a market: URI. If no activity can handle
				// that, it opens the same listing through a web address instead.
				try{
			    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example Studio&hl=en")));
				}catch(ActivityNotFoundException anfe){
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en")));
				}
		    	}else if(id==3){
					// On the first save the buttons are hidden so they are not in the picture, and
					// captureImage shows them again. Later taps only repeat the saved message,
					// since the file already exists.
					if(!saveButtonClick){
						saveButtonClick=true;
		    			finalButton[id].animate(new long[]{1},new int[]{7});
						for(int i=0;i<finalButton.length;i++){
							finalButton[i].setVisible(false);
						}
			     		captureImage("takePic");
					}else{
						activity.toastOnUIThread("Pic has been saved in directory KidsFun");
					}
		    	}if(id==1){
					// The first share captures a new picture and then shares it from the capture
					// callback. Later taps share the file already on disk.
					if(!shareButtonClick){
						shareButtonClick=true;
		    			finalButton[id].animate(new long[]{1},new int[]{3});
			     		for(int i=0;i<finalButton.length;i++){
			     			finalButton[i].setVisible(false);
			     		}
			     		captureImage("share");
				   }else{
					   sharePic();
				   }
			   }
			}
		}
		}
		private void sharePic() {
			// Sends the saved PNG through a share chooser, using the same fixed path that
			// captureImage writes.
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					File milkShakePicture = new File (Environment.getExternalStorageDirectory() + "/KidsFun/MilkShakeGame.png");
	    			Intent sendIntent = new Intent();
	    			sendIntent.setAction(Intent.ACTION_SEND);
	    			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(milkShakePicture));
	    			sendIntent.setType("image/png");
	    			activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
				}
			});
		}
		/**
		 * Writes a capture of the frame to the picture folder, replacing any earlier file with the
		 * same name. The ScreenCapture entity is attached to this scene because it takes the
		 * picture while the scene is drawn.
		 */
		private void captureImage(final String action) {
	        String path=pictureFolder.getAbsolutePath()+"/MilkShakeGame.png";
			 ScreenCapture firstSnapShot = new ScreenCapture();
			 attachChild(firstSnapShot);
			 // The capture spans getSize("w", 100) by getSize("h", 60).
			 firstSnapShot.capture((int)activity.getSize("w", 100),(int)activity.getSize("h", 60), path,	new ScreenCapture.IScreenCaptureCallback() {				
						@Override
						public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
							// The final buttons are shown again on failure as well, unless the
							// action is "eatPic".
							if(!action.equals("eatPic")){
								for(int i=0;i<finalButton.length;i++){
									finalButton[i].setVisible(true);
								}
							}
						}

						@Override
						public void onScreenCaptured(final String pFilePath) {
							for(int i=0;i<finalButton.length;i++){
			    					finalButton[i].setVisible(true);
			    			}
							// Only the "share" action goes on to sharePic; any other action just
							// reports that the picture was saved.
							if(action.equals("share")){
								sharePic();
							}else{
								activity.toastOnUIThread("Picture is saved in directry KidsFun");
							}
						}
					});
		}
		@Override
		public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
				String currentObject) {}
		@Override
		public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameSprite, String currentObject) {
			// Only placed decorations follow the finger, and they are centred on the touch point:
			// a 10 by 8 candy touched at (50, 40) moves to (45, 36).
			if(!currentObject.equals("rightArrow") && !currentObject.equals("leftArrow")){
				if(currentObject.equals("candyOnScene") || currentObject.equals("toppingOnScene") || currentObject.equals("sweetOnScene")){
					gameSprite.setPosition(event.getX()-gameSprite.getWidth()/2,event.getY()-gameSprite.getHeight()/2);
				}
			}
		}
		@Override
		public void stopDesireFunction(String currentObject) {}
}
