/*
 * Maps vertical touches on the hue strip to hsv[0], then re-hues the saturation/brightness square,
 * moves the hue cursor and repaints the new-color preview.
 */
package com.lordevia.starwarsflashlight911;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener {
	
	private ColorPickerDialog owner;
	
	HueTouchListener(ColorPickerDialog o){
		owner = o;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        boolean valid = true;

        if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            if (y < 0.f)
                y = 0.f;
            if (y > owner.hueView.getMeasuredHeight())
                y = owner.hueView.getMeasuredHeight() - 0.001f; // to avoid
                                                       // looping from end to
                                                       // start.
            float hue = 360.f - 360.f / owner.hueView.getMeasuredHeight()
                    * y;
            // Hue runs from 360 at the top to 0 at the bottom. With a 360-pixel strip, y = 90
            // gives 270, and y = 0 gives 360, which is folded to 0 so the value stays in [0, 360).
            if (hue == 360.f)
                hue = 0.f;
            owner.hsv[0] = hue;

            // update view
            owner.satBriView.setHue(owner.hsv[0]);
            owner.updateHueCursor();
            owner.newColorView.setBackgroundColor(Color.HSVToColor(owner.hsv));

        } else
            valid = false;

        // Down, move and up are consumed so the strip keeps getting the drag; any other action
        // returns false.
        return valid;
    }
}
