/*
 * Negative-button handler of the color picker; it holds its dialog, but its click writes and
 * changes nothing.
 */
package com.lordevia.starwarsflashlight911;

import android.content.DialogInterface;

final class DefaultColorListener implements DialogInterface.OnClickListener{
    
	private ColorPickerDialog owner;
	
	DefaultColorListener(ColorPickerDialog o){
		owner = o;
	}
    
	@Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }

}
