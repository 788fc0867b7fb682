/*
 * Unchecked exception with no fields or constructors of its own beyond RuntimeException.
 */
package api.availability;

public class DataException extends RuntimeException {
}
