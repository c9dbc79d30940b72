/*
 * Lightstick screen that only tracks an on/off flag and plays switch sounds. It is switched on at
 * each onStart and toggled by button clicks; on back it plays the off sound if still on, then
 * finishes.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

public class LightstickActivity extends Activity {
	
	private AudioManager audioManager;
	private SoundPool soundPool;
	/**
	 * Only decides which switch sound the next click or back press plays.
	 */
	private boolean lightOn = false;
	private int switchOnSoundId;
	private int switchOffSoundId;
	
	public void lightstickButtonClick(View view){
		if(lightOn){
			float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(switchOffSoundId, v, v, 1, 0, 1);
			lightOn = false;
		}
		else{
			float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(switchOnSoundId, v, v, 1, 0, 1);
			lightOn = true;
		}
	}
	
	@Override
	public void onBackPressed() {
		if(lightOn){
			float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundPool.play(switchOffSoundId, v, v, 1, 0, 1);
			lightOn = false;
		}
		this.finish();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lightstick);
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		// One stream at a time on the music channel; both clips are loaded once here and
		// referenced later by the returned ids.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		switchOnSoundId = soundPool.load(this, R.raw.switchon, 1);
		switchOffSoundId = soundPool.load(this, R.raw.switchoff, 1);
		// The load listener is given the audio manager and the switch-on id.
		soundPool.setOnLoadCompleteListener(new StartSoundLoadListener(audioManager, switchOnSoundId));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from the background, so the light is set on
		// again each time.
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(switchOnSoundId, v, v, 1, 0, 1);
		lightOn = true;
	}
}
