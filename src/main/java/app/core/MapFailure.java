/*
 * An unchecked exception that declares nothing beyond RuntimeException.
 */
package app.core;

public class MapFailure extends RuntimeException {
}
