/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package app.connection;

public class InitFailure extends RuntimeException {
}
