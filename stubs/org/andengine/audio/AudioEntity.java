// Stand-in for the AndEngine audio item: a volume that the manager's master volume scales.
package org.andengine.audio;

public abstract class AudioEntity {
	private final AudioManager manager;
	private float volume = 1;

	protected AudioEntity(AudioManager manager) {
		this.manager = manager;
		manager.add(this);
	}

	public void setVolume(float volume) {
		this.volume = volume;
		onVolumeChanged();
	}

	/** The volume that is heard: this item's own times the manager's master volume. */
	protected float getActualVolume() {
		return volume * manager.getMasterVolume();
	}

	protected void onVolumeChanged() {
	}
}
