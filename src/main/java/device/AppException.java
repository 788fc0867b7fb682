/*
 * Shares its simple name with errors.AppException; imports decide which one is meant.
 */
package device;

public class AppException extends RuntimeException {
}
