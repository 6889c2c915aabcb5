// Stand-in for the AndEngine entity: a node of the scene tree with position, size, scale,
// rotation (both about their centre, by default the middle), alpha and visibility, its children,
// update handlers and modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float x, y, width, height;
	private float scaleX = 1, scaleY = 1, rotation, alpha = 1;
	private float scaleCenterX = Float.NaN, scaleCenterY = Float.NaN;
	private boolean visible = true, ignoreUpdate;
	private Entity parent;
	private final List<Entity> children = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> entityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setScaleCenterY(float scaleCenterY) {
		this.scaleCenterY = scaleCenterY;
	}

	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public Entity getParent() {
		return parent;
	}

	/**
	 * This stub adds a child that already has a parent without a check, and the child also stays
	 * in its old parent's list. AndEngine throws IllegalStateException instead.
	 */
	public void attachChild(Entity child) {
		child.parent = this;
		children.add(child);
	}

	public void detachSelf() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public int getChildCount() {
		return children.size();
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier entityModifier) {
		entityModifiers.add(entityModifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	/** One frame: update handlers, then modifiers, then this entity's own work, then the children. */
	@Override
	public void onUpdate(float secondsElapsed) {
		if (ignoreUpdate) {
			return;
		}
		for (IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		for (IEntityModifier entityModifier : entityModifiers) {
			entityModifier.onUpdate(secondsElapsed, this);
			if (entityModifier.isFinished()) {
				entityModifiers.remove(entityModifier);
			}
		}
		onManagedUpdate(secondsElapsed);
		for (Entity child : children) {
			child.onUpdate(secondsElapsed);
		}
	}

	/**
	 * Here this hook holds only the entity's own work, and it runs after the handlers and
	 * modifiers and before the children. In AndEngine, onManagedUpdate itself runs the modifiers,
	 * then the handlers, then the children, so there an override that skips super stops all of
	 * them.
	 */
	protected void onManagedUpdate(float secondsElapsed) {
	}

	@Override
	public void reset() {
		visible = true;
		ignoreUpdate = false;
		scaleX = scaleY = 1;
		rotation = 0;
		alpha = 1;
	}

	/** A point of the parent's space in this entity's own space; null while a scale is 0. */
	private float[] parentToLocal(float px, float py) {
		if (scaleX == 0 || scaleY == 0) {
			return null;
		}
		double angle = Math.toRadians(-rotation);
		float dx = px - x - width / 2, dy = py - y - height / 2;
		float ux = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) + width / 2;
		float uy = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) + height / 2;
		float cx = scaleCenterX(), cy = scaleCenterY();
		return new float[] { (ux - cx) / scaleX + cx, (uy - cy) / scaleY + cy };
	}

	private float[] localToParent(float lx, float ly) {
		double angle = Math.toRadians(rotation);
		float cx = scaleCenterX(), cy = scaleCenterY();
		float sx = (lx - cx) * scaleX + cx - width / 2, sy = (ly - cy) * scaleY + cy - height / 2;
		return new float[] { x + width / 2 + (float) (sx * Math.cos(angle) - sy * Math.sin(angle)),
				y + height / 2 + (float) (sx * Math.sin(angle) + sy * Math.cos(angle)) };
	}

	private float scaleCenterX() {
		return Float.isNaN(scaleCenterX) ? width / 2 : scaleCenterX;
	}

	private float scaleCenterY() {
		return Float.isNaN(scaleCenterY) ? height / 2 : scaleCenterY;
	}

	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] point = parent == null ? new float[] { sceneX, sceneY }
				: parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		return point == null ? null : parentToLocal(point[0], point[1]);
	}

	public float[] convertLocalToSceneCoordinates(float localX, float localY) {
		float[] point = localToParent(localX, localY);
		return parent == null ? point : parent.convertLocalToSceneCoordinates(point[0], point[1]);
	}

	/** Whether a point of the scene falls on this entity, as scaled, rotated and placed. */
	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local != null && local[0] >= 0 && local[1] >= 0 && local[0] <= width && local[1] <= height;
	}

	/** Whether the two entities' bounds in the scene overlap. */
	public boolean collidesWith(Entity other) {
		float[] a = sceneBounds(), b = other.sceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	private float[] sceneBounds() {
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] corner : new float[][] { { 0, 0 }, { width, 0 }, { 0, height }, { width, height } }) {
			float[] point = convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], point[0]);
			bounds[1] = Math.min(bounds[1], point[1]);
			bounds[2] = Math.max(bounds[2], point[0]);
			bounds[3] = Math.max(bounds[3], point[1]);
		}
		return bounds;
	}
}
