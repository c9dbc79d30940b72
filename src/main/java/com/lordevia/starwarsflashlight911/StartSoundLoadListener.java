package com.lordevia.starwarsflashlight911;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays a device screen's start sound once its sample has loaded. On the first start, onStart runs
 * before the asynchronous load ends, so the play there is dropped.
 */
final class StartSoundLoadListener implements SoundPool.OnLoadCompleteListener {

	private AudioManager audioManager;
	private int soundId;

	StartSoundLoadListener(AudioManager manager, int id) {
		audioManager = manager;
		soundId = id;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (sampleId == soundId) {
			float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(soundId, v, v, 1, 0, 1);
		}
	}
}
