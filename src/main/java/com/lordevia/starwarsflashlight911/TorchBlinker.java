/*
 * Process-wide strobe loop run on a worker thread with one shared instance. It holds the camera
 * torch on for onDuration and off for offDuration milliseconds until stopRequested is set, and the
 * volatile fields let other threads tune or stop it mid-run.
 */
package com.lordevia.starwarsflashlight911;

import android.hardware.Camera;

public final class TorchBlinker implements Runnable{
	
	public volatile int onDuration;
	public volatile int offDuration;
	public volatile boolean stopRequested = false;
	public volatile boolean running = false;
	
	private static TorchBlinker instance = null;
	protected TorchBlinker(){}
	public static TorchBlinker getInstance(){
		if(instance == null) {
			instance = new TorchBlinker();
		}
	    return instance;
	}
	
	@Override
	public final void run(){
		// A second run while one is active returns at once, so only one loop holds the camera.
		if(!running){
			stopRequested = false;
			running = true;
			Camera cam = null;
			try{
				cam = Camera.open();
			}
			catch(Exception e){
			}
			if(cam == null){
				// camera unavailable: reset state so a later start can retry
				running = false;
				return;
			}
			
			Camera.Parameters lightOn = cam.getParameters();
			Camera.Parameters lightOff = cam.getParameters();
			lightOn.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			lightOff.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

			while(!stopRequested){
				// An interrupt only cuts the current sleep short; a camera runtime error ends the
				// loop.
				try{
					cam.setParameters(lightOn);
					Thread.sleep(onDuration);
					cam.setParameters(lightOff);
					Thread.sleep(offDuration);
				}
				catch(InterruptedException e){}
				catch(RuntimeException e){
					stopRequested = true;
				}
			}
			cam.release();
			running = false;
			stopRequested = false;
		}
	}
}
