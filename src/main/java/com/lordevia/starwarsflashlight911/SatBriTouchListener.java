/*
 * Maps touches on the saturation/brightness square to hsv[1] and hsv[2], moves the crosshair
 * target and repaints the new-color preview; the hue is left as it is.
 */
package com.lordevia.starwarsflashlight911;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class SatBriTouchListener implements View.OnTouchListener{
	
	private ColorPickerDialog owner;
	
	SatBriTouchListener(ColorPickerDialog o){
		owner = o;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        boolean validTouch = true;

        if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            // Clamping to the square's bounds keeps both values inside [0, 1] while the finger
            // drags outside it.
            if (x < 0.f)
                x = 0.f;
            if (x > owner.satBriView.getMeasuredWidth())
                x = owner.satBriView.getMeasuredWidth();
            if (y < 0.f)
                y = 0.f;
            if (y > owner.satBriView.getMeasuredHeight())
                y = owner.satBriView.getMeasuredHeight();

            // Saturation grows from left to right and brightness falls from top to bottom. On a
            // 200x200 square, x = 50 and y = 50 give saturation 0.25 and brightness 0.75.
            owner.hsv[1] = 1.f / owner.satBriView.getMeasuredWidth() * x;
            owner.hsv[2] = 1.f - (1.f / owner.satBriView.getMeasuredHeight() * y);

            // update view
            owner.updateSatBriTarget();
            owner.newColorView.setBackgroundColor(Color.HSVToColor(owner.hsv));
        } else
            validTouch = false;

        return validTouch;
    }
}
