/*
 * Adds nothing to TimerLapItemListener; it only passes the activity through.
 */
package com.lordevia.starwarsflashlight911;

    	final class TimerLapSelectedListener extends TimerLapItemListener{
    		
			TimerLapSelectedListener(TorchlightOptionsActivity activity) {
				super(activity);
			}
	    }
