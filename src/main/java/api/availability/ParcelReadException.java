/*
 * Unchecked exception type; TokenCreator catches it and returns null.
 */
package api.availability;

public class ParcelReadException extends RuntimeException {
}
