/*
 * Stand-in for the ad SDK's message runtime: a built message.
 */
package com.appbrain.b;

public interface r extends t {
}
