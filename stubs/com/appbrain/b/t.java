/*
 * Stand-in for the ad SDK's message runtime: what a message and its builder both answer.
 */
package com.appbrain.b;

public interface t {

	/** Whether every required field is set. */
	boolean e();
}
