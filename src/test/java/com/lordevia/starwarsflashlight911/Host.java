package com.lordevia.starwarsflashlight911;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test helpers: the device's flash, its cameras, the sounds an activity played. */
final class Host {

	private Host() {
	}

	/**
	 * Camera as a device has it: each open is recorded, and getParameters() hands out a copy, so
	 * two parameter sets of one camera can hold different flash modes.
	 */
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera {
		static final List<Camera> opened = new CopyOnWriteArrayList<>();

		@Implementation
		protected static Camera open() {
			Camera camera = ShadowCamera.open();
			opened.add(camera);
			return camera;
		}

		@Implementation
		@Override
		protected Camera.Parameters getParameters() {
			Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
					ClassParameter.from(Camera.class, null));
			copy.unflatten(super.getParameters().flatten());
			return copy;
		}
	}

	static void setFlash(boolean present) {
		DeviceCamera.opened.clear();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, present);
	}

	static Camera lastCamera() {
		return DeviceCamera.opened.get(DeviceCamera.opened.size() - 1);
	}

	/** True when the last opened camera is held with its torch on. */
	static boolean torchOn() {
		Camera camera = lastCamera();
		return !shadowOf(camera).isReleased()
				&& Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
	}

	/** The sounds that an activity's own SoundPool played. */
	static ShadowSoundPool sounds(Activity activity) {
		try {
			Field field = activity.getClass().getDeclaredField("soundPool");
			field.setAccessible(true);
			return shadowOf((SoundPool) field.get(activity));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The app's preferences file of that name. */
	static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/** Stores the screen light colour as the colour picker does. */
	static void storeScreenColour(int colour) {
		prefs("SHARED_PREFS").edit().putInt("screenlightColor", colour).commit();
	}
}
