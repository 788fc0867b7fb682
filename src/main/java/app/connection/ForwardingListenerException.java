/*
 * An unchecked exception with no fields, message or constructors of its own.
 */
package app.connection;

public class ForwardingListenerException extends RuntimeException {
}
