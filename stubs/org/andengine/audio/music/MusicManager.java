// Stand-in for the AndEngine music manager.
package org.andengine.audio.music;

import org.andengine.audio.AudioManager;

public class MusicManager extends AudioManager {
}
