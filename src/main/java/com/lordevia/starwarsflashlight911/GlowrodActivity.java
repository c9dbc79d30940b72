/*
 * Plays a glowrod's on and off sounds on its own screen and tracks whether it is lit. onCreate
 * loads both sounds and registers StartSoundLoadListener with the audio manager and the on-sound
 * ID. onStart plays the on sound and marks the rod lit, and clicks toggle between the two sounds.
 * Back plays the off sound only when the rod is lit, then finishes.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

public class GlowrodActivity extends Activity {
	private AudioManager audioManager;
	private SoundPool soundPool;
	private int glowrodOnSound;
	private int glowrodOffSound;
	
	private boolean glowrodOn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glowrod);

		// Load sound
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// With one stream, starting the off sound cuts off the on sound if it is still playing.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		glowrodOnSound = soundPool.load(this, R.raw.glowrodon, 1);
		glowrodOffSound = soundPool.load(this, R.raw.glowrodoff, 1);
		// Registered after both loads are queued; loading runs asynchronously and the listener is
		// called as samples complete.
		soundPool.setOnLoadCompleteListener(new StartSoundLoadListener(audioManager, glowrodOnSound));
		
	}

	public void glowrodButtonClick(View v) {
		// Each branch plays the sound for the new state at the current music-stream volume, then
		// flips glowrodOn.
		if(glowrodOn){
			//Turn off
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(glowrodOffSound, leftVolume, rightVolume, 1, 0, 1f);
			glowrodOn = false;
		}else {
			//Turn on
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(glowrodOnSound, leftVolume, rightVolume, 1, 0, 1f);
			glowrodOn = true;
		}
	}
	@Override
	protected void onStart() {
		// Runs on every return to this screen, so coming back always relights the rod whatever its
		// earlier state.
		super.onStart();
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		soundPool.play(glowrodOnSound, curVolume, curVolume, 1, 0, 1f);
		glowrodOn = true;
	}
	@Override
	public void onBackPressed() {
		// The off sound plays only if the rod is lit; either way the screen finishes.
		if(glowrodOn){
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			
			soundPool.play(glowrodOffSound, leftVolume, rightVolume, 1, 0, 1f);
			glowrodOn = false;
		}
		finish();
	}

}
