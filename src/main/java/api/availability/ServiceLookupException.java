/*
 * An unchecked exception that adds nothing to RuntimeException beyond its type.
 */
package api.availability;

public class ServiceLookupException extends RuntimeException {
}
