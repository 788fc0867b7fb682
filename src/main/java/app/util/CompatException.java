/*
 * Unchecked exception type with no members of its own.
 */
package app.util;

public class CompatException extends RuntimeException {
}
