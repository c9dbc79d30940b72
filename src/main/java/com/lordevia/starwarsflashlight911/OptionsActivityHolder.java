package com.lordevia.starwarsflashlight911;

/**
 * Gives the color picker dialog access to the {@link OptionsActivity}.
 * 
 */
public final class OptionsActivityHolder {

	/**
	 * ConfirmColorListener opens the SHARED_PREFS file through this activity.
	 */
	final OptionsActivity activity;

	OptionsActivityHolder(OptionsActivity optionsActivity) {
		activity = optionsActivity;
	}
}
