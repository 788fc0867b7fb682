/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package api.availability;

public class ServiceNotFoundException extends RuntimeException {
}
