/*
 * A RuntimeException subclass that adds no state or behaviour.
 */
package app.core;

public class PrefsFailure extends RuntimeException {
}
