/*
 * Unchecked exception type with no members of its own.
 */
package api.availability;

public class InitException extends RuntimeException {
}
