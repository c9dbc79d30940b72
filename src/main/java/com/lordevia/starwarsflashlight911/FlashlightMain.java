/*
 * Runs the main light screen. With a camera flash it drives a torch and a strobe that runs
 * TorchBlinker on its own thread; without one it shows a full-screen colored light and a strobe
 * built from a looping AnimationDrawable. Flags such as flashOn, strobing, screenOn and
 * flashInterrupted hold the state, and click handlers flip them, play a sound from the shared
 * SoundPool and update the toggles. Stopping the strobe means setting stopRequested and spinning
 * until running is false, so onStart must have fetched strobeTask first. Leaving for a device
 * screen turns the light off but keeps flags that onResume uses to relight it.
 */
package com.lordevia.starwarsflashlight911;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

public class FlashlightMain extends Activity {

	/**
	 * Compared against the parsed OS major version in strobeButtonClick.
	 */
	private static final double BASELINE_MAJOR_VERSION = 4;

	// Utility variables
	AudioManager audioManager;
	SoundPool soundPool;
	/**
	 * Sound IDs returned by SoundPool.load in onCreate and passed to play.
	 */
	int flashOffSound;
	private int flashOnSound, glowrodOnSound, switchOnSound,
			fusionLanternOnSound, optionsSound, screenLightOnSound,
			screenLightOffSound;
	/**
	 * Held open while the torch is lit; turnOffCamera releases it and sets it to null.
	 */
	private Camera camera;
	private Camera.Parameters cameraParams;
	private Camera.Parameters newCameraParams;

	/**
	 * Release string that strobeButtonClick splits to choose a background setter.
	 */
	private static String osRelease = Build.VERSION.RELEASE;

	// Options variables
	private boolean timerRunning = false;
	/**
	 * Auto-off timer, created in setFlashlight with timerLength as both arguments.
	 */
	private FlashTimer timer = null;
	/**
	 * Read from options in onResume; the default is 120000.
	 */
	private long timerLength;
	private boolean flashlightTimer;
	private boolean hasFlash = false;
	private boolean initFlashlight;

	private RelativeLayout mainLayout, screenLayout;

	private boolean screenOn = false;
	boolean flashOn = false;
	/**
	 * Set when a device screen turns the torch off while flashOn stays true; the flash branch of
	 * onResume relights the torch and clears the flag.
	 */
	private boolean flashInterrupted = false;
	private boolean strobing = false;
	/**
	 * Set just before a device screen is launched and consumed by the next onResume.
	 */
	private boolean backFromDevice = false;

	// The strobe blinking thread stuff
	private TorchBlinker strobeTask;
	private Thread strobeThread;

	/**
	 * Frame lengths in milliseconds for the screen strobe; they are also copied into TorchBlinker
	 * when the flash strobe starts.
	 */
	private volatile int strobeOnTime;
	private volatile int strobeOffTime;

	private float userBrightness;

	/**
	 * Turning on restarts the auto-off timer when it is enabled, cancelling any previous one, then
	 * opens the camera and sets torch mode. Any exception leaves the torch off without a report.
	 * Turning off cancels the timer and releases the camera. The method never changes flashOn;
	 * callers set it.
	 */
	private void setFlashlight(boolean status) {

		if (status == true) {
			if (flashlightTimer == true) {
				if (timer == null) {
					timer = new FlashTimer(this, timerLength, timerLength);
					timer.start();
					timerRunning = true;
				} else {
					timer.cancel();
					timer = null;
					timer = new FlashTimer(this, timerLength, timerLength);
					timer.start();
					timerRunning = true;
				}
			}
			// A camera still held is released first. If open fails, camera stays null, and a later
			// turnOffCamera fails inside its own catch.
			turnOffCamera();
			camera = null;
			try {
				camera = Camera.open();
				cameraParams = camera.getParameters();
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(cameraParams);
			} catch (Exception ex) {
				// No flash on device
			}

		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
				timerRunning = false;
			}
			turnOffCamera();
		}
	}

	private void updateStrobeButton() {
		final ToggleButton button = (ToggleButton) findViewById(R.id.strobebutton);
		if (strobing == true) {
			button.setChecked(true);
		} else {
			button.setChecked(false);
		}
	}

	/**
	 * Stops the strobe and waits for its thread to end, then turns the torch off. flashOn keeps its
	 * value.
	 */
	private void stopStrobeAndTorch() {
		if (strobing == true) {
			strobeTask.stopRequested = true;
		}
		// Spins without yielding until the blinker thread clears running; strobeTask must already
		// be set.
		while (strobeTask.running == true) {
		}

		if (flashOn == true) {
			setFlashlight(false);
		}
	}

	/**
	 * Every step sits inside the try, so with no open camera the first call throws and the
	 * exception is swallowed; on success the camera is released and nulled.
	 */
	protected final void turnOffCamera() {

		try {
			newCameraParams = camera.getParameters();
			newCameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(newCameraParams);
			camera.release();
			camera = null;
		} catch (Exception ex) {
			// No flash
		}

	}

	protected final void updateFlashlightButton() {
		final ToggleButton button = (ToggleButton) findViewById(R.id.flashlightbutton);
		if (flashOn == true) {
			button.setChecked(true);
		} else {
			button.setChecked(false);
		}
	}

	// events & callbacks
	public void flashlightButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;

		if (hasFlash == true) {

			if (strobing == true) {
				strobeTask.stopRequested = true;
				strobing = false;
				while (strobeTask.running == true) {
				}
			}
			if (flashOn == true) {
				soundPool.play(flashOffSound, leftVolume, rightVolume, 1, 0,
						1f);

				setFlashlight(false);

				flashOn = false;
			} else {
				soundPool.play(flashOnSound, leftVolume, rightVolume, 1, 0, 1f);

				setFlashlight(true);

				flashOn = true;
			}

			updateStrobeButton();
			updateFlashlightButton();
		} else {
			screenButtonClick(screenLayout);
		}

	}

	/**
	 * The torch goes off but flashOn stays true and flashInterrupted is set, so onResume relights
	 * it. The strobe thread is stopped but strobing stays true, so onResume starts a new thread.
	 */
	public void fusionLanternButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;

		// Play sound
		soundPool.play(fusionLanternOnSound, leftVolume, rightVolume, 1, 0, 1f);

		if (flashOn == true) {
			setFlashlight(false);
			flashInterrupted = true;
		}

		if (strobing == true) {
			strobeTask.stopRequested = true;
			while (strobeTask.running == true) {
			}
		}

		// Makes the next onResume skip initFlashlight when the torch was off before leaving.
		backFromDevice = true;

		Intent fusionLanternIntent = new Intent(this, FusionLanternActivity.class);
		startActivity(fusionLanternIntent);
	}

	/**
	 * Same sequence as fusionLanternButtonClick, with the glowrod sound and screen.
	 */
	public void glowrodButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;
		// Play sound
		soundPool.play(glowrodOnSound, leftVolume, rightVolume, 1, 0, 1f);

		if (flashOn == true) {
			setFlashlight(false);
			flashInterrupted = true;
		}

		if (strobing == true) {
			strobeTask.stopRequested = true;
			while (strobeTask.running == true) {
			}
		}

		backFromDevice = true;

		Intent glowrodIntent = new Intent(this, GlowrodActivity.class);
		startActivity(glowrodIntent);
	}

	/**
	 * Same sequence as fusionLanternButtonClick, with the switch sound and the lightstick screen.
	 */
	public void lightstickButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;

		// Play sound
		soundPool.play(switchOnSound, leftVolume, rightVolume, 1, 0, 1f);

		if (flashOn == true) {
			setFlashlight(false);
			flashInterrupted = true;
		}

		if (strobing == true) {
			strobeTask.stopRequested = true;
			while (strobeTask.running == true) {
			}
		}

		backFromDevice = true;

		Intent lightstickIntent = new Intent(this, LightstickActivity.class);
		startActivity(lightstickIntent);
	}

	@Override
	public void onBackPressed() {
		// Back from the screen light returns to the main layout; otherwise super finishes.
		if (screenOn == true) {
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			soundPool.play(screenLightOffSound, leftVolume, rightVolume, 1, 0,
					1f);

			mainLayout.setVisibility(View.VISIBLE);
			screenLayout.setVisibility(View.GONE);
			screenOn = false;
		} else {
			super.onBackPressed();

			stopStrobeAndTorch();

			android.support.v4.a.a.b().b(this);
			finish();
		}
	}

	// Overidden Android methods

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		android.support.v4.a.a.a(this);

		setContentView(R.layout.activity_main);

		hasFlash = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);

		getString(R.string.comingsoontoasttext);

		mainLayout = (RelativeLayout) findViewById(R.id.MainLayout);
		screenLayout = (RelativeLayout) findViewById(R.id.ScreenLayout);

		// Load sound
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// With one stream, starting a sound can cut off one still playing.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		switchOnSound = soundPool.load(this, R.raw.switchon, 1);
		glowrodOnSound = soundPool.load(this, R.raw.glowrodon, 1);
		fusionLanternOnSound = soundPool.load(this, R.raw.fusionlanternon, 1);
		flashOnSound = soundPool.load(this, R.raw.flashon, 1);
		flashOffSound = soundPool.load(this, R.raw.flashoff, 1);
		optionsSound = soundPool.load(this, R.raw.options, 1);
		screenLightOnSound = soundPool.load(this, R.raw.screenlighton, 1);
		screenLightOffSound = soundPool.load(this, R.raw.screenlightoff, 1);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		stopStrobeAndTorch();
		soundPool.release();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		flashOn = savedInstanceState.getBoolean("flash");
		flashInterrupted = savedInstanceState.getBoolean("flashInterrupted");
		backFromDevice = savedInstanceState.getBoolean("backFromdevice");
		strobing = savedInstanceState.getBoolean("strobing");
		screenOn = savedInstanceState.getBoolean("screen");
		userBrightness = savedInstanceState.getFloat("userBrightness");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A device screen's button sets backFromDevice for this one return only.
		final boolean fromDevice = backFromDevice;
		backFromDevice = false;
		initFlashlight = getSharedPreferences("Options", MODE_PRIVATE)
				.getBoolean("initFlashlight", false);
		timerLength = getSharedPreferences("Options", MODE_PRIVATE).getLong(
				"flashlightTimerLenght", 120000);
		flashlightTimer = getSharedPreferences("Options", MODE_PRIVATE)
				.getBoolean("flashlightTimer", true);

		// Strobe on and off time definitions
		switch (getSharedPreferences("Options", MODE_PRIVATE).getInt(
				"stroboSpeed", 1)) {
		case 0: // Fast
			strobeOffTime = 10;
			strobeOnTime = 40;
			break;
		case 1: // Medium fast
			strobeOffTime = 25;
			strobeOnTime = 100;
			break;
		case 2: // Medium slow
			strobeOffTime = 100;
			strobeOnTime = 400;
			break;

		case 3: // Slow
			strobeOffTime = 250;
			strobeOnTime = 1000;
			break;

		}

		if (hasFlash == true) {
			if (strobing == true) {

				// Restarts the blinker with the durations it already holds; only strobeButtonClick
				// copies new times into it.
				strobeThread = new Thread(strobeTask);
				strobeThread.start();
				updateStrobeButton();
			} else {
				// Coming back from a device screen with the torch off leaves it off, and returning
				// here also skips the brightness step below.
				if (fromDevice == true && flashInterrupted == false) {
					return;
				}
				// Otherwise the torch lights if options ask for it at start, or if leaving the
				// screen turned it off.
				if (initFlashlight == true || flashInterrupted == true) {
					setFlashlight(true);
					flashOn = true;
					updateFlashlightButton();
					flashInterrupted = false;
				}
			}
		} else {
			// Without a flash, a saved strobe is rebuilt by clicking the strobe button again, and
			// an interrupted or startup light opens the screen light.
			if (strobing == true) {
				strobeButtonClick(findViewById(R.id.strobebutton));
			} else if (flashInterrupted == true || initFlashlight == true) {
				screenButtonClick(screenLayout);
			}
		}

		// screen brightness on maximum
		WindowManager.LayoutParams params = getWindow().getAttributes();
		userBrightness = params.screenBrightness;
		params.screenBrightness = 1;
		getWindow().setAttributes(params);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("flash", flashOn);
		// onDestroy turns the torch off, so a recreated screen turns it back on.
		outState.putBoolean("flashInterrupted", flashInterrupted || flashOn);
		outState.putBoolean("backFromdevice", backFromDevice);
		outState.putBoolean("strobing", strobing);
		outState.putBoolean("screen", screenOn);
		outState.putFloat("userBrightness", userBrightness);
		outState.putBoolean("initFlashlight", initFlashlight);
		outState.putLong("flashlightTimerLenght", timerLength);

	}

	@Override
	public void onStart() {
		super.onStart();
		// The activity is about to become visible.

		strobeTask = TorchBlinker.getInstance();
	}

	@Override
	protected void onStop() {
		super.onStop();

		WindowManager.LayoutParams params = getWindow().getAttributes();
		userBrightness = params.screenBrightness;
		params.screenBrightness = userBrightness;
		getWindow().setAttributes(params);
	}

	/**
	 * timer is cancelled but not nulled, so the next setFlashlight(true) cancels it again and
	 * replaces it.
	 */
	public void optionsButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;
		soundPool.play(optionsSound, leftVolume, rightVolume, 1, 0, 1f);

		if (timerRunning == true) {
			timer.cancel();
			timerRunning = false;
		}

		// Create an intent and make a transition
		Intent optionsIntent = new Intent(this, OptionsActivity.class);
		startActivity(optionsIntent);
	}

	/**
	 * Shows the screen light in the color stored under screenlightColor in SHARED_PREFS, white by
	 * default. With a flash it turns the torch off and stops the strobe but leaves flashOn and
	 * strobing set, so screenLayoutClick can restore both.
	 */
	public void screenButtonClick(View v) {

		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;
		soundPool
				.play(screenLightOnSound, leftVolume, rightVolume, 1, 0, 1f);
		screenLayout.setVisibility(View.VISIBLE);
		int color = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).getInt(
				"screenlightColor", getResources().getColor(R.color.white));
		screenLayout.setBackgroundColor(color);
		mainLayout.setVisibility(View.GONE);
		screenOn = true;

		if (hasFlash == true) {
			if (flashOn == true) {
				setFlashlight(false);
			}

			if (strobing == true) {
				strobeTask.stopRequested = true;
			}
			while (strobeTask.running == true) {
			}
		}

		mainLayout.setVisibility(View.GONE);
		screenOn = true;

	}

	/**
	 * Tapping the lit screen returns to the main layout and restores what screenButtonClick
	 * paused: the torch if flashOn, the strobe thread if strobing. Without a flash, the screen
	 * strobe ends by setting the background to plain white and clearing strobing.
	 */
	public void screenLayoutClick(View v) {

		if (screenOn == true) {
			final float leftVolume, rightVolume;
			float curVolume = this.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			leftVolume = curVolume;
			rightVolume = curVolume;
			soundPool.play(screenLightOffSound, leftVolume, rightVolume, 1, 0,
					1f);

			mainLayout.setVisibility(View.VISIBLE);
			screenLayout.setVisibility(View.GONE);
			screenOn = false;

			if (hasFlash == true) {
				if (flashOn == true) {

					setFlashlight(true);
				}

				if (strobing == true) {
					strobeThread = new Thread(strobeTask);
					strobeThread.start();
				}
			} else {
				if (strobing == true) {
					int screenColor = getResources().getColor(R.color.white);
					screenLayout.setBackgroundColor(screenColor);
					strobing = false;
				}
			}
			updateFlashlightButton();
			updateStrobeButton();
		}

	}

	@SuppressWarnings("deprecation")
	public void strobeButtonClick(View v) {
		final float leftVolume, rightVolume;
		float curVolume = this.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		leftVolume = curVolume;
		rightVolume = curVolume;

		if (hasFlash == true) {
			if (strobing == true) {
				soundPool.play(flashOffSound, leftVolume, rightVolume, 1, 0, 1f);
				strobeTask.stopRequested = true;

				while (strobeTask.running == true) {
				}

				strobing = false;
			} else {
				soundPool.play(flashOnSound, leftVolume, rightVolume, 1, 0, 1f);

				if (flashOn == true) {
					setFlashlight(false);
					flashOn = false;
					updateFlashlightButton();
				}

				strobeTask.offDuration = strobeOffTime;
				strobeTask.onDuration = strobeOnTime;
				strobeThread = new Thread(strobeTask);
				strobeThread.start();
				strobing = true;
			}
		} else {
			soundPool.play(flashOnSound, leftVolume, rightVolume, 1, 0, 1f);
			screenLayout.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);

			screenOn = true;
			strobing = true;

			int screenlightColor = getSharedPreferences("SHARED_PREFS",
					MODE_PRIVATE).getInt("screenlightColor",
					getResources().getColor(R.color.white));

			ColorDrawable color = new ColorDrawable(screenlightColor);
			ColorDrawable offColor = new ColorDrawable(getResources().getColor(
					R.color.black));

			AnimationDrawable animation = new AnimationDrawable();
			animation.addFrame(color, strobeOnTime);
			animation.addFrame(offColor, strobeOffTime);
			animation.setOneShot(false);

			// For backwards compatibility: major and first minor digit of the OS release
			String[] versionNumbers = osRelease.split("\\.");

			// For "4.1.2" the split gives version 4.0 and subversion 1, taken from the first digit
			// of the second part.
			double version = versionNumbers.length > 0 ? Double
					.parseDouble(versionNumbers[0]) : 0;
			double subversion = versionNumbers.length > 1 ? Integer
					.parseInt(versionNumbers[1].substring(0, 1)) : 0;

			// Example: "4.1.2" takes the first branch, while a release with major 4 and minor 1
			// fails both earlier tests and falls through to setBackgroundDrawable.
			if (osRelease.equalsIgnoreCase("4.1.2")) {
				screenLayout.setBackground(animation);
			} else if (version == BASELINE_MAJOR_VERSION & subversion > 1) {
				screenLayout.setBackground(animation);
			} else if (version <= BASELINE_MAJOR_VERSION) {
				screenLayout.setBackgroundDrawable(animation);
			} else {
				screenLayout.setBackground(animation);
			}

			animation.start();
		}
	}
}
