/*
 * Declares an empty package-private class with no members.
 */
package com.appbrain.g;

final class e {
}
