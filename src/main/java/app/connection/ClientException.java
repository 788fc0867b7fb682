/*
 * An unchecked exception that adds nothing to RuntimeException beyond its type.
 */
package app.connection;

public class ClientException extends RuntimeException {
}
