/*
 * Unchecked exception declaring nothing beyond what RuntimeException provides.
 */
package device;

public class CancelFailure extends RuntimeException {
}
