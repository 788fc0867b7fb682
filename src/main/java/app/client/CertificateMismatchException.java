/*
 * An unchecked exception, a separate type from the class of the same name in api.availability.
 */
package app.client;

public class CertificateMismatchException extends RuntimeException {
}
