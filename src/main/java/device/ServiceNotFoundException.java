package device;

/**
 * Unchecked exception adding no state, separate from ServiceLookupException and not a subclass of
 * it.
 */
public class ServiceNotFoundException extends RuntimeException {
}
