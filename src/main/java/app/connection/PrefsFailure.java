/*
 * A bare RuntimeException subclass with no added state or methods.
 */
package app.connection;

public class PrefsFailure extends RuntimeException {
}
