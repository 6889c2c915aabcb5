// Stand-in for the AndEngine sound manager: owns the SoundPool that plays every sound.
package org.andengine.audio.sound;

import android.media.SoundPool;

import org.andengine.audio.AudioManager;

public class SoundManager extends AudioManager {
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return soundPool;
	}
}
