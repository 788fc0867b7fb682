/*
 * Unchecked exception with only the implicit no-argument constructor, so no message.
 */
package device;

public class ActionFailure extends RuntimeException {
}
