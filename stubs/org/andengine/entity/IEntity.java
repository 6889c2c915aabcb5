// Stand-in for the AndEngine entity interface: what the modifiers change.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	void setPosition(float x, float y);

	void setX(float x);

	void setY(float y);

	void setScale(float scaleX, float scaleY);

	void setRotation(float rotation);

	void setAlpha(float alpha);
}
