/*
 * Animates a view's width up from one pixel toward the given width, making the view visible on
 * every frame. The final frame switches the width to WRAP_CONTENT.
 */
package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation to expand view width
 */
final class c extends Animation {
  private View a;
  private int b;

  /**
   * Creates a new animation
   */
  c(View v, int sWidth) {
    a = v;
    b = sWidth;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation t) {
    a.setVisibility(View.VISIBLE);
    if (interpolatedTime >= 1) {
      a.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    } else {
      // Math.max keeps early frames at one pixel or more. Example: width 200 at time 0.002 gives
      // 0.4, which truncates to 0 and is raised to 1.
      a.getLayoutParams().width = Math.max(1, (int) (b * interpolatedTime));
    }
    a.requestLayout();
  }

  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
