/*
 * Spinner listener that turns the chosen timer entry into activity.timerLength in milliseconds,
 * which TorchlightOptionsActivity saves on back.
 */
package com.lordevia.starwarsflashlight911;

import android.view.View;
import android.widget.AdapterView;

public class TimerLapItemListener implements AdapterView.OnItemSelectedListener {
    
	private TorchlightOptionsActivity activity;
	
	protected TimerLapItemListener(TorchlightOptionsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
	    long id) {
	    // ArrayAdapter reports each item's position as its id, so this is the entry index. Ids
	    // outside 0 to 4, and onNothingSelected, leave timerLength as it was.
	    int itemId = (int)parent.getItemIdAtPosition(pos);
	    switch(itemId){
	    case 0: activity.timerLength = 30000; // 30 seconds.
	    break;
	    
	    case 1: activity.timerLength = 60000; // 1 minute
	    break;
	    
	    case 2: activity.timerLength = 120000; // 2 minutes
	    break;
	    
	    case 3: activity.timerLength = 300000; // 5 minutes
	    break;
	    
	    case 4: activity.timerLength = 600000; // 10 minutes
	    break;
	    }
	  }

	  @Override
	  public void onNothingSelected(AdapterView<?> parent) {
		  
	  }
}
