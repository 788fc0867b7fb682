/*
 * Declares an unchecked exception that LocationResultStub catches to report a failed dispatch as
 * false.
 */
package app.location;

public class ServiceCallException extends RuntimeException {
}
