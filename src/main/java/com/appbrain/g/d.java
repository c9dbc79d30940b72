package com.appbrain.g;

/**
 * Kind of check that a message asks for; the builder's default is INTEGRITY_ONLY.
 */
public enum d {
  INTEGRITY_ONLY
}
