/*
 * Unchecked exception type that declares no members of its own.
 */
package behavior;

public class BehaviorException extends RuntimeException {
}
