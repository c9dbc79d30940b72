/*
 * Strobe options screen. It restores the strobe speed code from the Options preferences and checks
 * the matching radio button. StroboSpeedChangeListener then updates stroboSpeed as the choice
 * changes, and the code is saved under stroboSpeed when leaving via back.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

public class StroboOptionsActivity extends Activity {
	
	private SoundPool soundPool;
	private AudioManager audioManager;
	private int soundId;
	/**
	 * Speed code 0 to 3, from fastest to slow; written by the change listener and saved in
	 * onBackPressed.
	 */
	int stroboSpeed;

	@Override
	public void onBackPressed() {
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		SharedPreferences prefs = getSharedPreferences("Options",
				Context.MODE_PRIVATE);
		prefs.edit()
				.putInt("stroboSpeed", stroboSpeed)
				.commit();
		this.finish();
	}
	
	public void subOptionsBackButtonClick(View view){
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// This clip plays, then onBackPressed plays it again before saving and finishing.
		soundPool.play(soundId, v, v, 1, 0, 1);
		this.onBackPressed();
	}		
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.support.v4.a.a.a(this);
		setContentView(R.layout.activity_strobo_options);
		
		// Restore preferences
		SharedPreferences prefs = getSharedPreferences("Options",
				Context.MODE_PRIVATE);
		// Defaults to 1, the fast setting, when nothing is stored.
		stroboSpeed = prefs.getInt("stroboSpeed", 1);
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);		
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.options, 1);
				
		final RadioGroup radioStroboSpeed = (RadioGroup)findViewById(R.id.radioStroboSpeed);
		
		// A stored value outside 0 to 3 leaves no button checked.
		switch(stroboSpeed){
			case 0:
				radioStroboSpeed.check(findViewById(R.id.radioStroboFastest).getId());
				break;
			case 1:
				radioStroboSpeed.check(findViewById(R.id.radioStroboFast).getId());
				break;
			case 2:
				radioStroboSpeed.check(findViewById(R.id.radioStroboMedium).getId());
				break;
			case 3:
				radioStroboSpeed.check(findViewById(R.id.radioStroboSlow).getId());
				break;
		}
		
		// The listener is set after the initial check, so restoring the selection does not trigger
		// it.
		radioStroboSpeed.setOnCheckedChangeListener(new StroboSpeedChangeListener(this,radioStroboSpeed));
		getString(R.string.comingsoontoasttext); 
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
