/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package app.host;

public class WrapFailure extends RuntimeException {
}
