// Stand-in for the AndEngine engine. No renderer: it runs the frames on the UI thread, about 60 a
// second while started, and hands the render view's touches, in camera coordinates, to the HUD
// and then to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;
	private final Camera camera;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager musicManager;
	private final SoundManager soundManager;
	private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> updateThreadQueue = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions engineOptions) {
		camera = engineOptions.getCamera();
		musicManager = engineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
		soundManager = engineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public void start() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void stop() {
		handler.removeCallbacks(frame);
	}

	private void onUpdate(float secondsElapsed) {
		List<Runnable> queued;
		synchronized (updateThreadQueue) {
			queued = new ArrayList<Runnable>(updateThreadQueue);
			updateThreadQueue.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(secondsElapsed);
		}
	}

	/** Queues the runnable for the start of the next frame; any thread may call it. */
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (updateThreadQueue) {
			updateThreadQueue.add(runnable);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		TouchEvent touchEvent = new TouchEvent(motionEvent.getActionMasked(),
				camera.getXMin() + motionEvent.getX() * camera.getWidth() / view.getWidth(),
				camera.getYMin() + motionEvent.getY() * camera.getHeight() / view.getHeight());
		HUD hud = camera.getHUD();
		if (hud == null || !hud.onSceneTouchEvent(touchEvent)) {
			if (scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		}
		return true;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Camera getCamera() {
		return camera;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		// This stub gives null when the engine options did not ask for music, where AndEngine
		// throws IllegalStateException.
		return musicManager;
	}

	public SoundManager getSoundManager() {
		// This stub gives null when the engine options did not ask for sound, where AndEngine
		// throws IllegalStateException.
		return soundManager;
	}
}
