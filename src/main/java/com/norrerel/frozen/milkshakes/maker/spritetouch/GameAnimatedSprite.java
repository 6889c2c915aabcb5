/*
 * Forwards touches on an animated sprite to a SpriteClickHandler, tagged with a string key naming
 * the object: a press goes to identifyClickButton, a release to stopDesireFunction and a drag to
 * moveParticularSprite, which also gets the sprite itself. A deleted flag is stored for callers.
 */
package com.norrerel.frozen.milkshakes.maker.spritetouch;

import com.norrerel.frozen.milkshakes.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {
	private String currentObject;
	private boolean isDeleted;
	private SpriteClickHandler animatedSpriteclickHander;

	public GameAnimatedSprite(final float pX, final float pY,
			final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				vertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Each event makes at most one handler call, and other actions make none. The handler is
		// used without a null check, so setClickHandler must run before any touch.
		if (event.isActionDown())
			getClickHander().identifyClickButton(event,
					getCurrentObject());
		else if (event.isActionUp())
			getClickHander()
					.stopDesireFunction(getCurrentObject());
		else if (event.isActionMove())
			getClickHander().moveParticularSprite(
					event, this, getCurrentObject());
		// This returns true for every action, so the touch counts as handled even when no branch
		// ran.
		return true;
	}

	/**
	 * This is the only public way to set the key, and a null key reaches the handler unchanged.
	 */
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
		return animatedSpriteclickHander;
	}

	public void setClickHander(SpriteClickHandler clickHander) {
		this.animatedSpriteclickHander = clickHander;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
