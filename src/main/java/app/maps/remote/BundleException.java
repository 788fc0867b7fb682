/*
 * Unchecked exception with no members beyond those RuntimeException already gives it.
 */
package app.maps.remote;

public class BundleException extends RuntimeException {
}
