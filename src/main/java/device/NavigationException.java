package device;

/**
 * Unchecked exception with no added state; only its type tells failures apart.
 */
public class NavigationException extends RuntimeException {
}
