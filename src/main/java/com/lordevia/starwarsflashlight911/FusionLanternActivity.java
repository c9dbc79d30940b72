/*
 * Plays a lantern's on and off sounds on its own screen and tracks whether the lantern is lit.
 * onCreate loads both sounds and registers StartSoundLoadListener with the audio manager and the
 * on-sound ID. onStart plays the on sound and marks the lantern lit, and clicks toggle between the
 * two sounds. Back plays the off sound only when the lantern is lit, then finishes.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

public class FusionLanternActivity extends Activity {
	private AudioManager audioManager;
	private SoundPool soundPool;
	private int fusionOnSound;
	private int fusionOffSound;
	
	private boolean lanternOn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fusion_lantern);

		// Load sound
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// With one stream, starting the off sound cuts off the on sound if it is still playing.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		fusionOnSound = soundPool.load(this, R.raw.fusionlanternon, 1);
		fusionOffSound = soundPool.load(this, R.raw.fusionlanternoff, 1);
		// Registered after both loads are queued; loading runs asynchronously and the listener is
		// called as samples complete.
		soundPool.setOnLoadCompleteListener(new StartSoundLoadListener(audioManager, fusionOnSound));
		
	}

	public void fusionLanternClick(View v) {
		// Each branch plays the sound for the new state at the current music-stream volume, then
		// flips lanternOn.
		if(lanternOn){
			//Turn off
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(fusionOffSound, leftVolume, rightVolume, 1, 0, 1f);
			lanternOn = false;
		}else {
			//Turn on
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(fusionOnSound, leftVolume, rightVolume, 1, 0, 1f);
			lanternOn = true;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		soundPool.play(fusionOnSound, curVolume, curVolume, 1, 0, 1f);
		lanternOn = true;
	}
	@Override
	public void onBackPressed() {
		// The off sound plays only if the lantern is lit; either way the screen finishes.
		if(lanternOn){
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(fusionOffSound, leftVolume, rightVolume, 1, 0, 1f);
			lanternOn = false;
		}
		finish();
	}
}
