/*
 * Stand-in for the ad SDK's message runtime: a message builder.
 */
package com.appbrain.b;

public interface b extends t {

	/** A copy of this builder. */
	b a();

	/** The built message. */
	r c();
}
