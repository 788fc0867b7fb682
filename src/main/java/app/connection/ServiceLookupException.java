/*
 * A RuntimeException subclass with no state or behaviour of its own.
 */
package app.connection;

public class ServiceLookupException extends RuntimeException {
}
