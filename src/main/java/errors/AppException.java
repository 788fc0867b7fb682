/*
 * Shares its simple name with device.AppException; the import decides which one applies.
 */
package errors;

public class AppException extends RuntimeException {
}
