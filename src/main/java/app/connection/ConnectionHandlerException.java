/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.connection;

public class ConnectionHandlerException extends RuntimeException {
}
