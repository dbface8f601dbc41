/*
 * Stand-in: the ad limiter that the splash hands to StartActivityRunnable, which is not to be had
 * here. Nothing of it is called.
 */
package android;

public class fc {
}
