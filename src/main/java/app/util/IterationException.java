/*
 * Unchecked exception type; it adds nothing to RuntimeException.
 */
package app.util;

public class IterationException extends RuntimeException {
}
