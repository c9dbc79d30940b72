/*
 * Resolves the launcher activity through the package manager instead of naming a class, so the
 * test follows whatever the manifest declares. It then takes that activity through full startup
 * and renders its decor view under native graphics.
 */
package com.lordevia.starwarsflashlight911;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from the manifest's launcher entry, checks its main screen and writes a picture
 * of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherEntryOpensMainScreen() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest has no launcher activity for this package, which the next
		// assertion reports.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(launch);
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and visible, so the views are laid out and sized
		// before drawing.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(FlashlightMain.class, activity.getClass());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.MainLayout).getVisibility());
		assertFalse(((ToggleButton) activity.findViewById(R.id.flashlightbutton)).isChecked());
		assertFalse(((ToggleButton) activity.findViewById(R.id.strobebutton)).isChecked());
		// 1f is full window brightness, and the zero tolerance demands it exactly.
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);

		View decor = activity.getWindow().getDecorView();
		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
