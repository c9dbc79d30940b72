/*
 * Animates a view's four RelativeLayout margins from the given start values down to zero. Each
 * frame scales every start margin by one minus the interpolated time and requests a new layout.
 */
package com.appbrain.h;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Animation to change margins
 */
final class b extends Animation {
  private View a;
  private int b;
  private int c;
  private int d;
  private int e;

  /**
   * Creates a new animation
   */
  b(View v, int startLeft, int startRight, int startTop, int startBottom) {
    a = v;
    b = startLeft;
    c = startRight;
    d = startTop;
    e = startBottom;
  }

  @Override
  protected final void applyTransformation(float interpolatedTime, Transformation t) {
    // Precondition: view.getLayoutParams() is relative layout params
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) a.getLayoutParams();
    // The final frame writes exact zeros instead of relying on the product.
    if (interpolatedTime >= 1) {
      params.leftMargin = 0;
      params.rightMargin = 0;
      params.topMargin = 0;
      params.bottomMargin = 0;
    } else {
      // Example: with a start left margin of 30, time 0.5 gives (int) 15.0 = 15, and time 0.99
      // gives (int) 0.3 = 0.
      params.leftMargin = (int) (b * (1 - interpolatedTime));
      params.rightMargin = (int) (c * (1 - interpolatedTime));
      params.topMargin = (int) (d * (1 - interpolatedTime));
      params.bottomMargin = (int) (e * (1 - interpolatedTime));
    }
    // request relayout;
    a.requestLayout();
  }

  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
