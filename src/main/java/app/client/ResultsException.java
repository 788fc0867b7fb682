/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.client;

public class ResultsException extends RuntimeException {
}
