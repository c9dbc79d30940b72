/*
 * Stand-in for the ad SDK's message runtime: an immutable byte string; only its empty value is
 * used.
 */
package com.appbrain.b;

public final class d {

	public static final d a = new d();

	private d() {
	}
}
