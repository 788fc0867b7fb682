/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package app.location2;

public class CertificateMismatchException extends RuntimeException {
}
