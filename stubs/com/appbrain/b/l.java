/*
 * Stand-in for the ad SDK's message runtime: the base class of the generated builders.
 */
package com.appbrain.b;

public abstract class l implements b {

	/** A copy of this builder, typed as a builder class. */
	public abstract l b();
}
