/*
 * Unchecked exception type with no added state.
 */
package app.location2;

public class StatusResultInitException extends RuntimeException {
}
