/*
 * Contract for receiving touch events from game sprites, where each call carries the string tag
 * the sprite was given. MenuScene implements it and branches on that tag; moveParticularSprite has
 * one overload for plain sprites and one for animated sprites.
 */
package com.norrerel.frozen.milkshakes.maker.interfaces;

import com.norrerel.frozen.milkshakes.maker.spritetouch.GameAnimatedSprite;
import com.norrerel.frozen.milkshakes.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

public interface SpriteClickHandler {
	void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject);
	void stopDesireFunction(String currentObject);
	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite gameSprite, String currentObject);
	void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite gameSprite, String currentObject);
}
