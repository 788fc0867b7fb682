/*
 * Runtime exception with no members; it needs no throws clause where it is raised.
 */
package holder;

public class LookupException extends RuntimeException {
}
