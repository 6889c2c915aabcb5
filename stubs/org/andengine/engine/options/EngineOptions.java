// Stand-in for the AndEngine engine options, which the activity applies to its window.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private WakeLockOptions wakeLockOptions;

	/**
	 * The resolution policy is ignored here, while AndEngine keeps it and uses it to size the
	 * render surface.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			RatioResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public WakeLockOptions getWakeLockOptions() {
		return wakeLockOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
		return this;
	}

	public static class AudioOptions {
		private boolean needsMusic, needsSound;

		public boolean needsMusic() {
			return needsMusic;
		}

		public boolean needsSound() {
			return needsSound;
		}

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			this.needsMusic = needsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean needsSound) {
			this.needsSound = needsSound;
			return this;
		}
	}

	/** Kept only: there is no renderer to dither. */
	public static class RenderOptions {
		private boolean dithering;

		public RenderOptions setDithering(boolean dithering) {
			this.dithering = dithering;
			return this;
		}
	}
}
