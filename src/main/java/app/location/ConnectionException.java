/*
 * Declares an unchecked exception with no fields or constructors beyond the implicit default one.
 */
package app.location;

public class ConnectionException extends RuntimeException {
}
