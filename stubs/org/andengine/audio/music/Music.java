// Stand-in for the AndEngine music item, played by android.media.MediaPlayer.
package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.AudioEntity;

public class Music extends AudioEntity {
	private final MediaPlayer mediaPlayer;

	Music(MusicManager manager, MediaPlayer mediaPlayer) {
		super(manager);
		this.mediaPlayer = mediaPlayer;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public void play() {
		mediaPlayer.start();
	}

	public void pause() {
		mediaPlayer.pause();
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	protected void onVolumeChanged() {
		mediaPlayer.setVolume(getActualVolume(), getActualVolume());
	}
}
