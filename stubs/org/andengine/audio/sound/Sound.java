// Stand-in for the AndEngine sound: one sample loaded into the manager's SoundPool.
package org.andengine.audio.sound;

import org.andengine.audio.AudioEntity;

public class Sound extends AudioEntity {
	private final SoundManager manager;
	private final int soundID;

	Sound(SoundManager manager, int soundID) {
		super(manager);
		this.manager = manager;
		this.soundID = soundID;
	}

	public void play() {
		manager.getSoundPool().play(soundID, getActualVolume(), getActualVolume(), 1, 0, 1);
	}
}
