/*
 * Robolectric tests of WarningsActivity, with one check in each test that it finished after
 * playing the glowrodon sound. The first test also checks that the layout's background animation
 * runs only once the window gains focus, and exits by tapping the layout. The second exits with
 * the back key.
 */
package com.lordevia.starwarsflashlight911;

import static com.lordevia.starwarsflashlight911.Host.sounds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WarningsTest {

	/**
	 * setup() drives the activity through its launch lifecycle but never gives the window focus.
	 */
	private static ActivityController<WarningsActivity> start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningsActivity.class);
		return Robolectric.buildActivity(WarningsActivity.class, intent).setup();
	}

	@Test
	public void animationStartsWithFocusAndTapLeavesWithSound() {
		ActivityController<WarningsActivity> controller = start();
		WarningsActivity warnings = controller.get();
		AnimationDrawable background = (AnimationDrawable) warnings.findViewById(R.id.WarningsLayout)
				.getBackground();
		assertFalse(background.isRunning());
		// Focus is delivered separately here, so the assertion just above sees the animation
		// stopped.
		controller.windowFocusChanged(true);
		assertTrue(background.isRunning());

		warnings.findViewById(R.id.WarningsLayout).performClick();
		assertTrue(sounds(warnings).wasResourcePlayed(R.raw.glowrodon));
		assertTrue(warnings.isFinishing());
	}

	@Test
	public void backLeavesWithSound() {
		WarningsActivity warnings = start().get();
		// Called directly on the activity rather than through a dispatched key event.
		warnings.onBackPressed();
		assertTrue(sounds(warnings).wasResourcePlayed(R.raw.glowrodon));
		assertTrue(warnings.isFinishing());
	}
}
