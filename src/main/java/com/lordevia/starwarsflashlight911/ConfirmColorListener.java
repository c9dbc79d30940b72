/*
 * Positive-button handler of the color picker. It turns the dialog's current HSV values into a
 * color and saves it under screenlightColor in the SHARED_PREFS file, which OptionsActivity reads
 * to seed the next picker.
 */
package com.lordevia.starwarsflashlight911;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;

final class ConfirmColorListener implements DialogInterface.OnClickListener{
	
	private ColorPickerDialog owner;
	
	ConfirmColorListener(ColorPickerDialog o){
		owner = o;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
        // Without an options holder there is no activity to get preferences from, so nothing is
        // saved.
        if (owner.holder != null) {
            OptionsActivityHolder holder = owner.holder;
            int color = Color.HSVToColor(owner.hsv);
            // Store the picked color as the screen light color
            SharedPreferences prefs = holder.activity.getSharedPreferences(
                    "SHARED_PREFS", Context.MODE_PRIVATE);
            prefs.edit()
                    .putInt("screenlightColor", color)
                    .commit();
        }
    }

}
