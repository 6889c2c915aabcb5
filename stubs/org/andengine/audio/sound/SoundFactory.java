// Stand-in for the AndEngine sound factory: a sound from an asset under the base path.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {
	private static String assetBasePath = "";

	/**
	 * Any path is kept here; AndEngine throws unless it is empty or ends in a slash.
	 */
	public static void setAssetBasePath(String assetBasePath) {
		SoundFactory.assetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
		try (AssetFileDescriptor fd = context.getAssets().openFd(assetBasePath + path)) {
			return new Sound(manager, manager.getSoundPool().load(fd, 1));
		}
	}
}
