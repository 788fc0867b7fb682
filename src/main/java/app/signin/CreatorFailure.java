/*
 * Unchecked exception type; it adds no state to RuntimeException.
 */
package app.signin;

public class CreatorFailure extends RuntimeException {
}
