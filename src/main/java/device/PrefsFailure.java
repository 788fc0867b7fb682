package device;

/**
 * Unchecked exception with no constructors declared, so it is created without a message.
 */
public class PrefsFailure extends RuntimeException {
}
