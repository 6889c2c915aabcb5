// Stand-in for the AndEngine animated sprite: shows one tile of its tiled region at a time and
// steps through the given tiles, each for its duration in milliseconds, for the given number of
// plays (or for ever).
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_FOREVER = -1;
	private long[] frameDurations;
	private int[] frames;
	private int frameIndex, currentTileIndex, playsLeft, plays;
	private float frameMillis;
	private boolean animationRunning;
	private IAnimationListener animationListener;

	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void animate(long[] frameDurations, int[] frames) {
		animate(frameDurations, frames, LOOP_FOREVER, null);
	}

	/**
	 * Frames and durations of unequal length are not checked here, unlike AndEngine, which throws
	 * an IllegalArgumentException.
	 */
	public void animate(long[] frameDurations, int[] frames, int loopCount, IAnimationListener animationListener) {
		this.frameDurations = frameDurations;
		this.frames = frames;
		this.playsLeft = this.plays = loopCount;
		this.animationListener = animationListener;
		frameIndex = 0;
		frameMillis = 0;
		currentTileIndex = frames[0];
		animationRunning = true;
		if (animationListener != null) {
			animationListener.onAnimationStarted(this, loopCount);
		}
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		if (!animationRunning || frames.length == 1 && playsLeft == LOOP_FOREVER) {
			return;
		}
		frameMillis += secondsElapsed * 1000;
		while (animationRunning && frameMillis >= frameDurations[frameIndex]) {
			frameMillis -= frameDurations[frameIndex];
			int oldFrameIndex = frameIndex;
			frameIndex = (frameIndex + 1) % frames.length;
			if (frameIndex == 0 && playsLeft != LOOP_FOREVER) {
				playsLeft--;
				if (animationListener != null) {
					animationListener.onAnimationLoopFinished(this, playsLeft, plays);
				}
				if (playsLeft == 0) {
					animationRunning = false;
					if (animationListener != null) {
						animationListener.onAnimationFinished(this);
					}
					return;
				}
			}
			currentTileIndex = frames[frameIndex];
			if (animationListener != null) {
				animationListener.onAnimationFrameChanged(this, oldFrameIndex, frameIndex);
			}
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}
}
