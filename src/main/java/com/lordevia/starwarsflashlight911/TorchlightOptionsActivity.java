/*
 * Torchlight options screen. It restores three Options preferences (flash on start, timer on,
 * timer length) and shows them in two checkboxes and a spinner. Changes are tracked in fields, and
 * all three are written back when leaving via back. The timer checkbox also enables or disables
 * the spinner.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

public class TorchlightOptionsActivity extends Activity {

	private boolean initFlash;	
	private boolean timerEnabled;
	/**
	 * Milliseconds; set by TimerLapSelectedListener and stored under flashlightTimerLenght.
	 */
	long timerLength;
	private SoundPool soundPool;
	private int soundId;
	private AudioManager audioManager;
	
	
	public void flashTimerCheckboxClick(View view){
		Spinner timeSpinner = (Spinner) findViewById(R.id.flashlighttimerlap);
		
		CheckBox flashTimerBox = (CheckBox) findViewById(R.id.flashtimercheckbox);
    	// The checkbox's new state drives both the saved flag and whether a length can be picked.
    	boolean checked = flashTimerBox.isChecked();
       	if (checked){
       		timerEnabled = true;
    		timeSpinner.setEnabled(true);
       	}
       	else{
       		timerEnabled = false;
    		timeSpinner.setEnabled(false);
       	}
	}

	public void initFlashCheckboxClick(View view){
		CheckBox initFlashBox = (CheckBox) findViewById(R.id.initflashcheckbox);
    	boolean checked = initFlashBox.isChecked();
       	if (checked){
       		initFlash = true;
       	}
       	else{
       		initFlash = false;
       	}
	}
		
	
	@Override
	public void onBackPressed() {
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundId, v, v, 1, 0, 1);
		// Three separate synchronous commits, one per key; the keys must match those read in
		// onCreate.
		SharedPreferences prefs = getSharedPreferences("Options",
				Context.MODE_PRIVATE);
		prefs.edit()
				.putBoolean("initFlashlight", initFlash)
				.commit();
		prefs.edit()
				.putBoolean("flashlightTimer", timerEnabled)
				.commit();
		prefs.edit()
				.putLong("flashlightTimerLenght", timerLength)
				.commit();
		this.finish();
	}
	
	public void optionsBackButtonClick(View view){
		float v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// This clip plays, then onBackPressed plays it again before saving and finishing.
		soundPool.play(soundId, v, v, 1, 0, 1);
		this.onBackPressed();
	}		
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.support.v4.a.a.a(this);
		setContentView(R.layout.activity_torchlight_options);
		
		// Restore preferences
		SharedPreferences prefs = getSharedPreferences("Options",
				Context.MODE_PRIVATE);
		// Defaults: no flash on start, timer enabled, and a length of 120000 ms (two minutes).
		initFlash = prefs.getBoolean("initFlashlight", false);
		timerEnabled = prefs.getBoolean("flashlightTimer", true);
		timerLength = prefs.getLong("flashlightTimerLenght", 120000);
		
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);		
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.options, 1);
		
		getString(R.string.comingsoontoasttext); 
		
		Spinner timerlaps = (Spinner) findViewById(R.id.flashlighttimerlap);
		
        // Spinner entries come from the timerlaparray resource; their order must line up with the
        // 0 to 4 mapping in TimerLapItemListener and with the selection table below.
        ArrayAdapter<CharSequence> timerlapadapter = ArrayAdapter.createFromResource(
                this, R.array.timerlaparray, android.R.layout.simple_spinner_item);
        timerlapadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timerlaps.setAdapter(timerlapadapter);

        timerlaps.setOnItemSelectedListener(new TimerLapSelectedListener(this));
		
        // Reverse of the listener's mapping, so for example 300000 ms selects entry 3; a stored
        // length not in the table sets no selection.
        if (timerLength == 30000){
			timerlaps.setSelection(0);
		}
		else if (timerLength == 60000){
			timerlaps.setSelection(1);
		}
		else if (timerLength == 120000){
			timerlaps.setSelection(2);
		}
		else if (timerLength == 300000){
			timerlaps.setSelection(3);
		}
		else if (timerLength == 600000){
			timerlaps.setSelection(4);
		}

		
		CheckBox initFlashBox = (CheckBox) findViewById(R.id.initflashcheckbox);
		
		if(initFlash){
			initFlashBox.setChecked(true);
		}
		else{
			initFlashBox.setChecked(false);
		}
		
    	CheckBox flashTimerBox = (CheckBox) findViewById(R.id.flashtimercheckbox);
       	
    	// The spinner is only usable while the timer is enabled, matching flashTimerCheckboxClick.
    	if(timerEnabled){
    		flashTimerBox.setChecked(true);
    		timerlaps.setEnabled(true);
    	}
    	else{
    		flashTimerBox.setChecked(false);
    		timerlaps.setEnabled(false);
    	}
		
	}

	/**
	 * These lifecycle overrides only defer to the superclass.
	 */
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
