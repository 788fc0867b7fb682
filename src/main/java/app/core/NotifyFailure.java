/*
 * A bare RuntimeException subclass with no members of its own.
 */
package app.core;

public class NotifyFailure extends RuntimeException {
}
