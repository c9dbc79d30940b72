/*
 * Exercises FlashlightMain under Robolectric with Host's camera shadow by clicking its buttons and
 * checking the torch, camera opens and releases, played sounds and which layout shows. Each test
 * calls start() first, which sets the flash feature, empties the record of opened cameras and
 * builds the activity. Strobe tests follow the strobe thread through TorchBlinker's singleton
 * fields, and the @After method stops that thread so it cannot run into the next test. Auto-off
 * timing, device screens, back handling, recreation and stored options are covered as well.
 */
package com.lordevia.starwarsflashlight911;

import static com.lordevia.starwarsflashlight911.Host.lastCamera;
import static com.lordevia.starwarsflashlight911.Host.sounds;
import static com.lordevia.starwarsflashlight911.Host.storeScreenColour;
import static com.lordevia.starwarsflashlight911.Host.torchOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceCamera.class)
public class MainScreenTest {

	private ActivityController<FlashlightMain> controller;
	private FlashlightMain main;

	/**
	 * Host.setFlash empties DeviceCamera.opened, so lastCamera() afterwards sees only this test's
	 * opens.
	 */
	private void start(boolean flash) {
		Host.setFlash(flash);
		controller = Robolectric.buildActivity(FlashlightMain.class).setup();
		main = controller.get();
	}

	private void click(int id) {
		main.findViewById(id).performClick();
	}

	private boolean checked(int id) {
		return ((ToggleButton) main.findViewById(id)).isChecked();
	}

	@After
	public void stopStrobe() {
		TorchBlinker.getInstance().stopRequested = true;
		// This loop has no sleep and no limit, so it returns only once the strobe thread has
		// cleared running.
		while (TorchBlinker.getInstance().running) {
		}
	}

	/** Waits until the strobe thread has opened its camera, then watches it blink. */
	private Camera watchBlinking() throws InterruptedException {
		// The strobe thread opens its camera on its own schedule; a released last camera belongs
		// to an earlier holder, so waiting goes on until a live one shows up.
		while (Host.DeviceCamera.opened.isEmpty() || shadowOf(lastCamera()).isReleased()) {
			Thread.sleep(1);
		}
		Camera camera = lastCamera();
		boolean sawOn = false, sawOff = false;
		// Polls up to 2000 times, about 1 ms apart, and stops once both torch and off modes were
		// seen; DeviceCamera hands out a fresh copy each time, so each read shows the mode last
		// set.
		for (int i = 0; i < 2000 && !(sawOn && sawOff); i++) {
			String mode = camera.getParameters().getFlashMode();
			sawOn |= Camera.Parameters.FLASH_MODE_TORCH.equals(mode);
			sawOff |= Camera.Parameters.FLASH_MODE_OFF.equals(mode);
			Thread.sleep(1);
		}
		assertTrue(sawOn && sawOff);
		return camera;
	}

	@Test
	public void torchTurnsOnAndOffWithSounds() {
		start(true);
		click(R.id.flashlightbutton);
		assertTrue(torchOn());
		assertTrue(checked(R.id.flashlightbutton));
		// Host.sounds reads the activity's own SoundPool field, so only plays by this screen
		// count.
		assertTrue(sounds(main).wasResourcePlayed(R.raw.flashon));

		click(R.id.flashlightbutton);
		assertFalse(torchOn());
		assertFalse(checked(R.id.flashlightbutton));
		assertTrue(sounds(main).wasResourcePlayed(R.raw.flashoff));
	}

	@Test
	public void torchWithoutFlashShowsScreenLight() {
		start(false);
		click(R.id.flashlightbutton);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ScreenLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.MainLayout).getVisibility());
		// Without the flash feature, no camera is opened at all.
		assertTrue(Host.DeviceCamera.opened.isEmpty());
	}

	@Test
	public void autoOffTimerTurnsTorchOffAfterStoredLength() {
		// 30000 ms is 30 s: the torch must still be on at 29 s and off by 31 s.
		Host.prefs("Options").edit().putLong("flashlightTimerLenght", 30000L).commit();
		start(true);
		click(R.id.flashlightbutton);
		// Clears the flashon play so the check below can only see the timer's flashoff.
		sounds(main).clearPlayed();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertTrue(torchOn());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(torchOn());
		assertFalse(checked(R.id.flashlightbutton));
		assertTrue(sounds(main).wasResourcePlayed(R.raw.flashoff));

		sounds(main).clearPlayed();
		click(R.id.flashlightbutton);
		assertTrue(torchOn());
		assertTrue(sounds(main).wasResourcePlayed(R.raw.flashon));
	}

	@Test
	public void strobeBlinksTorchAtStoredSpeedUntilStopped() throws Exception {
		// Stored speed 0 gives 40 ms on and 10 ms off.
		Host.prefs("Options").edit().putInt("stroboSpeed", 0).commit();
		start(true);
		click(R.id.strobebutton);
		assertEquals(40, TorchBlinker.getInstance().onDuration);
		assertEquals(10, TorchBlinker.getInstance().offDuration);
		Camera camera = watchBlinking();

		click(R.id.strobebutton);
		// running is read right after the click with no wait, so the stop must complete within the
		// click.
		assertFalse(TorchBlinker.getInstance().running);
		assertTrue(shadowOf(camera).isReleased());
		assertFalse(checked(R.id.strobebutton));
	}

	@Test
	public void strobeWithoutFlashBlinksScreenColourAndBlack() {
		// Stored speed 3 gives the screen strobe 1000 ms of colour and 250 ms of black.
		Host.prefs("Options").edit().putInt("stroboSpeed", 3).commit();
		storeScreenColour(0xff00ff00);
		start(false);
		click(R.id.strobebutton);

		View screen = main.findViewById(R.id.ScreenLayout);
		assertEquals(View.VISIBLE, screen.getVisibility());
		AnimationDrawable blink = (AnimationDrawable) screen.getBackground();
		assertEquals(2, blink.getNumberOfFrames());
		assertEquals(0xff00ff00, ((ColorDrawable) blink.getFrame(0)).getColor());
		assertEquals(1000, blink.getDuration(0));
		assertEquals(0xff000000, ((ColorDrawable) blink.getFrame(1)).getColor());
		assertEquals(250, blink.getDuration(1));
	}

	@Test
	public void screenLightShowsStoredColourAndTapRestoresTorch() {
		storeScreenColour(0xff123456);
		start(true);
		click(R.id.flashlightbutton);
		// The screen light takes over from the torch, which goes off, and a tap on the screen
		// brings the torch back.
		click(R.id.screenbutton);
		View screen = main.findViewById(R.id.ScreenLayout);
		assertEquals(View.VISIBLE, screen.getVisibility());
		assertEquals(0xff123456, ((ColorDrawable) screen.getBackground()).getColor());
		assertFalse(torchOn());
		assertTrue(sounds(main).wasResourcePlayed(R.raw.screenlighton));

		screen.performClick();
		assertEquals(View.GONE, screen.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.MainLayout).getVisibility());
		assertTrue(torchOn());
		assertTrue(sounds(main).wasResourcePlayed(R.raw.screenlightoff));
	}

	@Test
	public void screenLightIsWhiteByDefault() {
		start(false);
		click(R.id.screenbutton);
		assertEquals(0xffffffff,
				((ColorDrawable) main.findViewById(R.id.ScreenLayout).getBackground()).getColor());
	}

	@Test
	public void screenLightPausesStrobeAndTapRestartsIt() throws Exception {
		start(true);
		click(R.id.strobebutton);
		Camera blinking = watchBlinking();
		// The screen light stops the strobe thread and releases its camera.
		click(R.id.screenbutton);
		assertFalse(TorchBlinker.getInstance().running);
		assertTrue(shadowOf(blinking).isReleased());

		// The tap restarts the strobe on a newly opened camera, which watchBlinking waits for.
		main.findViewById(R.id.ScreenLayout).performClick();
		watchBlinking();
		assertTrue(checked(R.id.strobebutton));
	}

	@Test
	public void tapOnBlinkingScreenEndsScreenStrobe() {
		start(false);
		click(R.id.strobebutton);
		View screen = main.findViewById(R.id.ScreenLayout);
		screen.performClick();
		assertEquals(View.GONE, screen.getVisibility());
		// After the tap, the background is plain white again instead of the blink animation.
		assertEquals(0xffffffff, ((ColorDrawable) screen.getBackground()).getColor());
		assertFalse(checked(R.id.strobebutton));
	}

	/** Opens a device screen with the torch on, taps it, leaves it, and comes back. */
	private void deviceScreen(int button, Class<? extends Activity> screen, int on, int off) {
		start(true);
		click(R.id.flashlightbutton);
		click(button);
		assertTrue(sounds(main).wasResourcePlayed(on));
		assertFalse(torchOn());
		// getNextStartedActivity returns the intent the click sent without launching it, so the
		// test builds that screen itself.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());

		ActivityController<? extends Activity> device = Robolectric.buildActivity(screen, next).setup();
		Activity activity = device.get();
		// A device drops a play before the sample has loaded.
		sounds(activity).clearPlayed();
		// Marking the sample loaded calls the screen's load listener, which plays the on sound.
		sounds(activity).notifyResourceLoaded(on, true);
		assertTrue(sounds(activity).wasResourcePlayed(on));
		View tapped = activity.findViewById(R.id.devicebutton);
		tapped.performClick();
		assertTrue(sounds(activity).wasResourcePlayed(off));
		// Clears the earlier on play so the next check sees the one from this tap.
		sounds(activity).clearPlayed();
		tapped.performClick();
		assertTrue(sounds(activity).wasResourcePlayed(on));
		activity.onBackPressed();
		assertTrue(sounds(activity).wasResourcePlayed(off));
		assertTrue(activity.isFinishing());

		// The main screen turned its torch off for the device screen, and coming back through the
		// lifecycle must turn it on again.
		controller.pause().stop().restart().start().resume();
		assertTrue(torchOn());
		assertTrue(checked(R.id.flashlightbutton));
	}

	@Test
	public void fusionLanternScreen() {
		deviceScreen(R.id.fusionlanternbutton, FusionLanternActivity.class, R.raw.fusionlanternon,
				R.raw.fusionlanternoff);
	}

	@Test
	public void glowrodScreen() {
		deviceScreen(R.id.glowrodbutton, GlowrodActivity.class, R.raw.glowrodon, R.raw.glowrodoff);
	}

	@Test
	public void lightstickScreen() {
		deviceScreen(R.id.lightstickbutton, LightstickActivity.class, R.raw.switchon, R.raw.switchoff);
	}

	@Test
	public void backStopsStrobeAndFinishes() throws Exception {
		start(true);
		click(R.id.strobebutton);
		Camera camera = watchBlinking();
		main.onBackPressed();
		assertFalse(TorchBlinker.getInstance().running);
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backTurnsTorchOffAndFinishes() {
		start(true);
		click(R.id.flashlightbutton);
		main.onBackPressed();
		assertFalse(torchOn());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backLeavesScreenLightKeptThroughRotation() {
		start(false);
		click(R.id.screenbutton);
		// recreate() destroys the activity and builds a new one, as on rotation, so main is
		// fetched again.
		controller.recreate();
		main = controller.get();
		main.onBackPressed();
		assertTrue(sounds(main).wasResourcePlayed(R.raw.screenlightoff));
		assertEquals(View.VISIBLE, main.findViewById(R.id.MainLayout).getVisibility());
		// Back with the screen light showing only closes the light, and the activity stays open.
		assertFalse(main.isFinishing());
	}

	@Test
	public void rotationHandsTorchAndStrobeToTheNewScreen() throws Exception {
		start(true);
		click(R.id.flashlightbutton);
		Camera torch = lastCamera();
		// The old instance releases its camera, and torchOn checks the newest one, opened by the
		// new instance.
		controller.recreate();
		assertTrue(shadowOf(torch).isReleased());
		assertTrue(torchOn());

		start(true);
		click(R.id.strobebutton);
		Camera blinking = watchBlinking();
		controller.recreate();
		assertTrue(shadowOf(blinking).isReleased());
		watchBlinking();
	}

	@Test
	public void resumeWithTorchOnKeepsHoldOfItsCamera() {
		// With initFlashlight set, the screen starts with the torch on; after pause, resume and a
		// switch-off click, every camera opened must end up released.
		Host.prefs("Options").edit().putBoolean("initFlashlight", true).commit();
		start(true);
		controller.pause().resume();
		click(R.id.flashlightbutton);
		for (Camera camera : Host.DeviceCamera.opened) {
			assertTrue(shadowOf(camera).isReleased());
		}
	}
}
