/*
 * Stand-in for the ad SDK's unchecked exception that com.appbrain.g.c.f() throws when a built
 * message is not initialized.
 */
package android.support.v4.app;

public class e extends RuntimeException {
}
