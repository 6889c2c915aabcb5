// Stand-in for the AndEngine music factory: music from an asset under the base path.
package org.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicFactory {
	private static String assetBasePath = "";

	/**
	 * This stub takes any base path. AndEngine throws IllegalStateException for a path of one or
	 * more characters that does not end with a slash.
	 */
	public static void setAssetBasePath(String assetBasePath) {
		MusicFactory.assetBasePath = assetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager manager, Context context, String path) throws IOException {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor fd = context.getAssets().openFd(assetBasePath + path)) {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		mediaPlayer.prepare();
		return new Music(manager, mediaPlayer);
	}
}
