/*
 * Unchecked exception that adds nothing to RuntimeException, so only its type tells it apart.
 */
package app.location2;

public class ParcelInitException extends RuntimeException {
}
