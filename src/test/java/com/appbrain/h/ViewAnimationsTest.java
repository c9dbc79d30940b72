/*
 * Drives this package's animations b, c and d on one view inside a RelativeLayout and reads the
 * layout params they change. Each run uses a linear 1000 ms timeline stopped at a chosen time. b
 * shrinks the four margins to zero, and c grows the width from 1 while making the view visible. d
 * shrinks the width, then hides the view and resets the width to wrap content.
 */
package com.appbrain.h;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationsTest {

	private final View view = new View(RuntimeEnvironment.getApplication());
	private final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 50);

	public ViewAnimationsTest() {
		// Adding the view attaches params as its layout params, the same object the animations
		// write and the tests read.
		new RelativeLayout(RuntimeEnvironment.getApplication()).addView(view, params);
	}

	/** Runs the animation over 1000 ms and stops at the given time. */
	private static void runTo(Animation animation, long millis) {
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(1000);
		// Start time 0 makes millis the elapsed time, so 250 ms gives a fraction of 0.25.
		animation.setStartTime(0);
		animation.getTransformation(millis, new Transformation());
	}

	@Test
	public void marginsShrinkToZero() {
		params.setMargins(100, 20, 40, 8);
		runTo(new b(view, 100, 40, 20, 8), 250);
		// 100 * (1 - 0.25) = 75; likewise 40 gives 30, 20 gives 15 and 8 gives 6.
		assertEquals(75, params.leftMargin);
		assertEquals(30, params.rightMargin);
		assertEquals(15, params.topMargin);
		assertEquals(6, params.bottomMargin);
		runTo(new b(view, 100, 40, 20, 8), 1000);
		assertEquals(0, params.leftMargin + params.rightMargin + params.topMargin + params.bottomMargin);
	}

	@Test
	public void widthGrowsFromOneToWrapContent() {
		view.setVisibility(View.GONE);
		runTo(new c(view, 200), 0);
		assertEquals(1, params.width);
		assertEquals(View.VISIBLE, view.getVisibility());
		runTo(new c(view, 200), 500);
		// Half of 200 at 500 ms.
		assertEquals(100, params.width);
		runTo(new c(view, 200), 1000);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
	}

	@Test
	public void widthShrinksUntilViewIsHidden() {
		runTo(new d(view, 200), 500);
		assertEquals(100, params.width);
		assertEquals(View.VISIBLE, view.getVisibility());
		// At 996 ms, still short of the 1000 ms end, the view is already gone and the width is
		// back to wrap content.
		runTo(new d(view, 200), 996);
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
	}
}
