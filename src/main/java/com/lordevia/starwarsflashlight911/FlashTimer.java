/*
 * Countdown that switches the flashlight off when it ends: it turns off the camera, clears
 * flashOn, plays the off sound and refreshes the button, while ticks do nothing.
 */
package com.lordevia.starwarsflashlight911;

import android.media.AudioManager;
import android.os.CountDownTimer;

public final class FlashTimer extends CountDownTimer {
	 
	private FlashlightMain flashlight;

	public FlashTimer(FlashlightMain flash, long millisInFuture, long countDownInterval) {
	    super(millisInFuture, countDownInterval);
	    flashlight = flash;
	}

	@Override      
	public void onFinish() {
		flashlight.turnOffCamera();
		flashlight.flashOn = false;
		// The music stream's volume index is passed as both the left and the right volume.
		float v = flashlight.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		flashlight.soundPool.play(flashlight.flashOffSound, v, v, 1, 0, 1);
		flashlight.updateFlashlightButton();
	}

	@Override     
	public void onTick(long millisUntilFinished) {
	   
	}
}
