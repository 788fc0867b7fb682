package app.key;

/**
 * Unchecked exception type that adds nothing to RuntimeException.
 */
public class InitException extends RuntimeException {
}
