/*
 * Gives a static sprite the same touch forwarding as the animated sprite: presses, releases and
 * drags go to identifyClickButton, stopDesireFunction and moveParticularSprite of a
 * SpriteClickHandler, tagged with a string key. It also stores a fruit type string and a deleted
 * flag for callers.
 */
package com.norrerel.frozen.milkshakes.maker.spritetouch;

import com.norrerel.frozen.milkshakes.maker.Game;
import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {
	private String currentObject;
	private SpriteClickHandler clickHander;
	private String fruitType;
	private boolean isDeleted;
    Game activity = Game.getGameInstance();

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pSpriteVertexBufferObject);
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The action picks at most one handler call per event. The handler must be set before any
		// touch, since it is called without a null check.
		if (event.isActionDown())
			getClickHander().identifyClickButton(event,
					getCurrentObject());
		else if (event.isActionUp())
			getClickHander()
					.stopDesireFunction(getCurrentObject());
		else if (event.isActionMove())
			getClickHander().moveParticularSprite(
					event, this, getCurrentObject());
		// Returning true for every action claims the touch, even for actions no branch handles,
		// such as a cancel.
		return true;
	}

	public void updateCurrentObject(String currentObject) {
		setCurrentObject(currentObject);
	}

	public String getCurrentObject() {
		return currentObject;
	}

	private void setCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	public void setClickHandler(SpriteClickHandler handler) {
		setClickHander(handler);
	}

	public SpriteClickHandler getClickHander() {
		return clickHander;
	}

	public void setClickHander(SpriteClickHandler clickHander) {
		this.clickHander = clickHander;
	}

	/**
	 * The fruit type is only stored and returned, and no touch logic depends on it.
	 */
	public void setFruitType(String fruitType) {
		this.fruitType = fruitType;
	}

	public String getFruitType() {
		return this.fruitType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

}
