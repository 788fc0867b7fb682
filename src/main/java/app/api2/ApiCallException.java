/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.api2;

public class ApiCallException extends RuntimeException {
}
