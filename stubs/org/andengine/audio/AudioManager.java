// Stand-in for the AndEngine audio manager: keeps its sounds or music and their master volume.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public class AudioManager {
	private final List<AudioEntity> entities = new ArrayList<AudioEntity>();
	private float masterVolume = 1;

	void add(AudioEntity entity) {
		entities.add(entity);
	}

	public float getMasterVolume() {
		return masterVolume;
	}

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
		for (AudioEntity entity : entities) {
			entity.onVolumeChanged();
		}
	}
}
