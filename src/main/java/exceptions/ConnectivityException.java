/*
 * Unchecked exception with no added fields; its type alone marks the failure.
 */
package exceptions;

public class ConnectivityException extends RuntimeException {
}
