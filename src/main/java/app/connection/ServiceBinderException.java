/*
 * An unchecked exception type that adds no members to RuntimeException.
 */
package app.connection;

public class ServiceBinderException extends RuntimeException {
}
