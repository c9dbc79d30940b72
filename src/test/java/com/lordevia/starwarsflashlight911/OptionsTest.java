/*
 * Tests the options screens and the colour picker dialog, and that what they store in the
 * "Options" and "SHARED_PREFS" preference files changes the main screen. open() builds each screen
 * fresh through full startup, so stored values are read anew. idle() runs pending main-looper
 * tasks, such as a spinner's posted selection callback or a dialog click, before the assertions.
 * Picker tests open the dialog from the options screen, touch its square and hue bar directly and
 * read the new colour from its preview view.
 */
package com.lordevia.starwarsflashlight911;

import static com.lordevia.starwarsflashlight911.Host.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceCamera.class)
public class OptionsTest {

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int storedColour() {
		// The default 0 is transparent, unlike every opaque colour the tests expect, so a missing
		// store fails.
		return Host.prefs("SHARED_PREFS").getInt("screenlightColor", 0);
	}

	@Test
	public void optionsMenuOpensFromMainScreenAndLeavesWithItsSound() {
		Host.setFlash(true);
		FlashlightMain main = open(FlashlightMain.class);
		main.findViewById(R.id.flashlightbutton).performClick();
		main.findViewById(R.id.optionsbutton).performClick();
		assertTrue(sounds(main).wasResourcePlayed(R.raw.options));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OptionsActivity.class.getName(), next.getComponent().getClassName());
		// Runs the main looper for three minutes; the torch must still be on after the options
		// button was pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		assertTrue(Host.torchOn());

		OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, next).setup().get();
		for (int id : new int[] { R.id.flashlightoptionsbutton, R.id.screenoptionsbutton,
				R.id.strobooptionsbutton }) {
			// Each options button must use the Starjedi font family.
			assertEquals("Starjedi.ttf", shadowOf(((Button) options.findViewById(id)).getTypeface())
					.getFontDescription().getFamilyName());
		}
		options.findViewById(R.id.optionsbackbutton).performClick();
		assertTrue(sounds(options).wasResourcePlayed(R.raw.options));
		assertTrue(options.isFinishing());

		options = open(OptionsActivity.class);
		options.onBackPressed();
		assertTrue(sounds(options).wasResourcePlayed(R.raw.options));
		assertTrue(options.isFinishing());
	}

	@Test
	public void torchOptionsShowDefaultsAndStoreEachLength() {
		TorchlightOptionsActivity torch = open(TorchlightOptionsActivity.class);
		assertFalse(((CheckBox) torch.findViewById(R.id.initflashcheckbox)).isChecked());
		// Auto-off starts checked, with the length spinner at index 2.
		assertTrue(((CheckBox) torch.findViewById(R.id.flashtimercheckbox)).isChecked());
		Spinner lengths = (Spinner) torch.findViewById(R.id.flashlighttimerlap);
		assertEquals(2, lengths.getSelectedItemPosition());
		assertTrue(lengths.isEnabled());
		// Unchecking auto-off disables the length spinner, and checking it again enables it.
		torch.findViewById(R.id.flashtimercheckbox).performClick();
		assertFalse(lengths.isEnabled());
		torch.findViewById(R.id.flashtimercheckbox).performClick();
		assertTrue(lengths.isEnabled());

		// Each pick differs from the length stored before it (2 minutes at first).
		long[] expected = { 30000, 60000, 120000, 300000, 600000 };
		for (int i = 0; i < expected.length; i++) {
			torch = open(TorchlightOptionsActivity.class);
			((Spinner) torch.findViewById(R.id.flashlighttimerlap)).setSelection(i);
			// The spinner reports its selection through the looper, so the looper has to run
			// before back stores it.
			idle();
			torch.onBackPressed();
			// Index i stores expected[i], from 30 s at index 0 up to 10 minutes at index 4.
			assertEquals(expected[i], Host.prefs("Options").getLong("flashlightTimerLenght", 0));
		}
	}

	@Test
	public void storedTorchOptionsDriveTheMainScreen() {
		TorchlightOptionsActivity torch = open(TorchlightOptionsActivity.class);
		torch.findViewById(R.id.initflashcheckbox).performClick();
		((Spinner) torch.findViewById(R.id.flashlighttimerlap)).setSelection(0);
		idle();
		torch.findViewById(R.id.torchoptionsbackbutton).performClick();

		Host.setFlash(true);
		open(FlashlightMain.class);
		// initFlashlight switches the torch on at start with no click; 31 s then runs past the 30
		// s length.
		assertTrue(Host.torchOn());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertFalse(Host.torchOn());
	}

	@Test
	public void autoOffUncheckedKeepsTorchOn() {
		TorchlightOptionsActivity torch = open(TorchlightOptionsActivity.class);
		torch.findViewById(R.id.flashtimercheckbox).performClick();
		torch.onBackPressed();
		// A freshly opened torch options screen reads the stored unchecked state and shows the
		// spinner disabled.
		assertFalse(open(TorchlightOptionsActivity.class).findViewById(R.id.flashlighttimerlap).isEnabled());

		Host.setFlash(true);
		FlashlightMain main = open(FlashlightMain.class);
		main.findViewById(R.id.flashlightbutton).performClick();
		// Eleven minutes outlast the longest length, 10 minutes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		assertTrue(Host.torchOn());
	}

	@Test
	public void strobeOptionsStoreSpeedForTheMainScreen() {
		StroboOptionsActivity strobe = open(StroboOptionsActivity.class);
		RadioGroup speeds = (RadioGroup) strobe.findViewById(R.id.radioStroboSpeed);
		// The fast speed is selected when nothing is stored.
		assertEquals(R.id.radioStroboFast, speeds.getCheckedRadioButtonId());
		strobe.findViewById(R.id.radioStroboSlow).performClick();
		strobe.findViewById(R.id.strobooptionsbackbutton).performClick();
		assertTrue(strobe.isFinishing());
		assertEquals(R.id.radioStroboSlow, ((RadioGroup) open(StroboOptionsActivity.class)
				.findViewById(R.id.radioStroboSpeed)).getCheckedRadioButtonId());

		Host.setFlash(false);
		FlashlightMain main = open(FlashlightMain.class);
		main.findViewById(R.id.strobebutton).performClick();
		AnimationDrawable blink = (AnimationDrawable) main.findViewById(R.id.ScreenLayout).getBackground();
		// Slow gives the same 1000 ms colour and 250 ms black that stored speed 3 gives in
		// MainScreenTest.
		assertEquals(1000, blink.getDuration(0));
		assertEquals(250, blink.getDuration(1));
	}

	private static AlertDialog openPicker() {
		OptionsActivity options = open(OptionsActivity.class);
		options.findViewById(R.id.screenoptionsbutton).performClick();
		idle();
		// The screen options button shows the picker as the latest dialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void touch(View view, float x, float y) {
		// Sends only ACTION_DOWN in view-local coordinates with down time and event time 0, so the
		// picker has to update on the down alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private static int newColour(AlertDialog picker) {
		return ((ColorDrawable) picker.findViewById(R.id.ambilwarna_warnaBaru).getBackground()).getColor();
	}

	/** A touch at the square's top right (full saturation and brightness), then mid hue bar. */
	private static void pickCyan(AlertDialog picker) {
		int before = newColour(picker);
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// x at the full width and y at 0 is the square's top right: full saturation and
		// brightness, per AmbilWarnaKotak's gradients.
		touch(square, square.getMeasuredWidth(), 0);
		assertNotEquals(before, newColour(picker));
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		// The middle of the hue bar is hue 180, which at full saturation and brightness is
		// 0xff00ffff.
		touch(hue, 0, hue.getMeasuredHeight() / 2f);
		assertEquals(0xff00ffff, newColour(picker));
	}

	@Test
	public void colourPickerConfirmStoresColourForScreenLight() {
		AlertDialog picker = openPicker();
		// With nothing stored, both the new and the old preview start at white.
		assertEquals(0xffffffff, newColour(picker));
		assertEquals(0xffffffff,
				((ColorDrawable) picker.findViewById(R.id.ambilwarna_warnaLama).getBackground()).getColor());
		pickCyan(picker);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button stores the picked colour under screenlightColor.
		assertEquals(0xff00ffff, storedColour());

		FlashlightMain main = open(FlashlightMain.class);
		main.findViewById(R.id.screenbutton).performClick();
		assertEquals(0xff00ffff,
				((ColorDrawable) main.findViewById(R.id.ScreenLayout).getBackground()).getColor());
	}

	@Test
	public void colourPickerOtherButtonAndCancelKeepStoredColour() {
		Host.storeScreenColour(0xff123456);
		AlertDialog picker = openPicker();
		// The picker opens with the stored colour.
		assertEquals(0xff123456, newColour(picker));
		pickCyan(picker);
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button leaves the stored colour as it was.
		assertEquals(0xff123456, storedColour());

		picker = openPicker();
		pickCyan(picker);
		picker.cancel();
		idle();
		// Cancelling the dialog leaves the stored colour as it was too.
		assertEquals(0xff123456, storedColour());
	}
}
