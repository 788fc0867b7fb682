/*
 * An unchecked exception that adds nothing to RuntimeException beyond its type.
 */
package app.client;

public class ReceiverException extends RuntimeException {
}
