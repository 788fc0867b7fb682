/*
 * An unchecked exception with no fields, message or constructors of its own.
 */
package api.availability;

public class DecodeException extends RuntimeException {
}
