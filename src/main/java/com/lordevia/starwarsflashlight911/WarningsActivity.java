/*
 * Warning screen with an animated background. It loads the glowrodon clip, and back or a tap on
 * the layout plays it and finishes.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class WarningsActivity extends Activity {
	
	private AudioManager audioManager;
	private SoundPool soundPool;
	private int soundId;
	private RelativeLayout warningsLayout;
	
	@Override
	public void onBackPressed() {
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		this.finish();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warnings);
		warningsLayout = (RelativeLayout) findViewById(R.id.WarningsLayout);
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.glowrodon, 1);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// The layout's background must be an AnimationDrawable for this cast. Starting it here
		// rather than in onCreate waits until the window exists, and this runs on every focus
		// change.
		AnimationDrawable frameAnimation = (AnimationDrawable) warningsLayout.getBackground();
		frameAnimation.start();
	}
	
	/**
	 * Same as back: the sound plays, then the screen finishes.
	 */
	public void warningsLayoutClick(View view){
		this.onBackPressed();
	}
}
