/*
 * An unchecked exception that adds nothing beyond what RuntimeException provides.
 */
package app.connection;

public class InvalidValueException extends RuntimeException {
}
