/*
 * An unchecked exception with no fields, message or constructors of its own.
 */
package app.client;

public class LooperException extends RuntimeException {
}
