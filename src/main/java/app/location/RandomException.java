/*
 * Unchecked exception type with no added state or constructors.
 */
package app.location;

public class RandomException extends RuntimeException {
}
