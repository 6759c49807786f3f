package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.zhui.client2821106.R;

/**
 * The shake's sounds, loaded into a sound pool: sound 1 plays on a shake.
 */
public class SoundPlayer {
	public final AudioManager audioManager;
	/**
	 * At most one stream, so a new play stops an older one. Quality 0 is the default.
	 */
	public final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public final HashMap soundMap = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Key 1 maps to the id from load. Loading is asynchronous, so a play right away may stay
		// silent.
		soundMap.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
