/*
 * An unchecked exception type that declares no fields, constructors or methods.
 */
package app.connection;

public class NotifyFailure extends RuntimeException {
}
