/*
 * Unchecked exception type with no members of its own and no message or cause.
 */
package app.network;

public class ListenerException extends RuntimeException {
}
