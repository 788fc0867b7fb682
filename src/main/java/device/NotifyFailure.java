package device;

/**
 * Adds nothing to RuntimeException; callers can tell it apart only by its type.
 */
public class NotifyFailure extends RuntimeException {
}
