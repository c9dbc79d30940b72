/*
 * Options menu where every action first plays the options clip at the music volume. The screen
 * button opens a color picker seeded with the stored screen color. The torchlight and strobe
 * buttons launch their own option screens, and back or the main button finishes the menu.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class OptionsActivity extends Activity {
	
	private SoundPool soundPool;
	private int soundId;
	private AudioManager audioManager;
	
	/**
	 * Routed through onBackPressed so the click plays the clip and finishes exactly as the back
	 * key does.
	 */
	public void mainOptionsButtonClick(View view){
		this.onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		finish();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.support.v4.a.a.a(this);
		setContentView(R.layout.activity_options);
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		// Pool limited to one stream on the music channel.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.options, 1);
		
		//StarJedi for the options buttons. 
				//findViewById for all buttons - 
				Button flashlightOptionsButton = (Button)findViewById(R.id.flashlightoptionsbutton);
				Button screenOptionsButton = (Button)findViewById(R.id.screenoptionsbutton);
				Button stroboOptionsButton = (Button)findViewById(R.id.strobooptionsbutton);
				//Create a custom font from assets folder
				Typeface thecustomFont = Typeface.createFromAsset(getAssets(),"Starjedi.ttf");
				//set our custom font
				flashlightOptionsButton.setTypeface(thecustomFont);
				screenOptionsButton.setTypeface(thecustomFont);
				stroboOptionsButton.setTypeface(thecustomFont);
	}

	public void screenOptionsButtonClick(View view){
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		// Reads the same file and key that ConfirmColorListener writes, falling back to the white
		// color resource when nothing has been saved yet.
		SharedPreferences prefs = this.getSharedPreferences("SHARED_PREFS",
				Context.MODE_PRIVATE);
		int color = prefs.getInt("screenlightColor",
				getResources().getColor(R.color.white));
		// A fresh dialog is built on each click; the holder lets its confirm button reach this
		// activity's preferences.
		new ColorPickerDialog(this, color, new OptionsActivityHolder(this)).dialog.show();
	}
	
	public void torchlightOptionsButtonClick(View view){
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		startActivity(new Intent(getApplicationContext(), TorchlightOptionsActivity.class));
	}
	
	public void stroboOptionsButtonClick(View view){
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		startActivity(new Intent(getApplicationContext(), StroboOptionsActivity.class));
	}
	
}
