/*
 * An unchecked exception with no fields, message or constructors of its own.
 */
package app.api2;

public class ApiStateException extends RuntimeException {
}
