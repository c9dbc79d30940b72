/*
 * Radio-group listener for the strobe screen. When a button becomes checked, it stores that
 * button's view id under stroboSpeedSelected and sets the activity's stroboSpeed to a code from 0
 * to 3, which the activity saves on back.
 */
package com.lordevia.starwarsflashlight911;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

    	final class StroboSpeedChangeListener implements RadioGroup.OnCheckedChangeListener{
    		
    		private StroboOptionsActivity activity;
    		private final RadioGroup radioGroup;

			StroboSpeedChangeListener(StroboOptionsActivity activity, RadioGroup group){
    			this.activity = activity;
    			radioGroup = group;
    		}

			@Override
			public final void onCheckedChanged(RadioGroup group, int checkedId) {
				 RadioButton button = (RadioButton) radioGroup.findViewById(checkedId);
			        // Only a newly checked button is acted on.
			        if (button.isChecked()) {
			    		SharedPreferences prefs = activity.getSharedPreferences("Options",
			    				Context.MODE_PRIVATE);
			    		// Commits synchronously on every change, separately from the save made on
			    		// back.
			    		prefs.edit()
			    				.putInt("stroboSpeedSelected", button.getId())
			    				.commit();
			        	// Matching is by view identity against the activity's four buttons; any
			        	// other button leaves stroboSpeed unchanged.
			        	if (button.equals(activity.findViewById(R.id.radioStroboFastest))) {
			        		activity.stroboSpeed = 0;
			        	} 
			        	else if (button.equals(activity.findViewById(R.id.radioStroboFast))) {
			        		activity.stroboSpeed = 1;
			        	} 
			        	else if (button.equals(activity.findViewById(R.id.radioStroboMedium))) {
			        		activity.stroboSpeed = 2;
			        	} 
			        	else if (button.equals(activity.findViewById(R.id.radioStroboSlow))) {
			        		activity.stroboSpeed = 3;
			        	} 
			        }
				
			}
	    }
