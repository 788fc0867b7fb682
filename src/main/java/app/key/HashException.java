/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package app.key;

public class HashException extends RuntimeException {
}
