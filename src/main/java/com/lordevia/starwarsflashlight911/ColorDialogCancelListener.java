/*
 * Cancel listener for the color picker dialog; it keeps its owning dialog but does nothing when
 * cancelled.
 */
package com.lordevia.starwarsflashlight911;

import android.content.DialogInterface;

final class ColorDialogCancelListener implements DialogInterface.OnCancelListener{
	
	private ColorPickerDialog owner;
	
	ColorDialogCancelListener(ColorPickerDialog o){
		owner = o;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
    }
}
