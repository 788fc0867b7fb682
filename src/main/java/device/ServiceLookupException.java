package device;

/**
 * Runtime exception with no members of its own; it needs no throws clause.
 */
public class ServiceLookupException extends RuntimeException {
}
