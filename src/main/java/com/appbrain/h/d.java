/*
 * Animates a view's width down from the given width. At the end the view is hidden with GONE and
 * its width restored to WRAP_CONTENT, so it measures normally if shown again.
 */
package com.appbrain.h;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation to collapse view width
 */
final class d extends Animation {
  private View a;
  private int b;

  /**
   * Creates a new animation
   */
  d(View v, int sWidth) {
    a = v;
    b = sWidth;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation t) {
    // The animation also ends early once the truncated width reaches zero. Example: width 100 at
    // time 0.995 gives 0.5, which casts to 0.
    if (interpolatedTime >= 1 || (int) (b * (1 - interpolatedTime)) == 0) {
      a.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      a.setVisibility(View.GONE);
    } else {
      a.getLayoutParams().width = (int) (b * (1 - interpolatedTime));
      // request relayout;
      a.requestLayout();
    }
  }

  @Override
  public final boolean willChangeBounds() {
    return true;
  }

}
