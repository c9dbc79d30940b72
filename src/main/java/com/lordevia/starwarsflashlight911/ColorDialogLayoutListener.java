package com.lordevia.starwarsflashlight911;

import android.view.View;
import android.view.ViewTreeObserver;

final class ColorDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	private ColorPickerDialog owner;
    private final View view;

	ColorDialogLayoutListener(ColorPickerDialog o, View v){
		owner = o;
		this.view = v;
	}
    
	/**
	 * Runs after the first layout, when both views report the measured sizes that the two update
	 * methods scale by.
	 */
	@Override
    public final void onGlobalLayout() {
        // remove on global layout listener.
        // this will prevent onGlobalLayout called more than once.

        owner.updateHueCursor();
        owner.updateSatBriTarget();

        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
