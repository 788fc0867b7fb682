/*
 * An unchecked exception with no fields or constructors of its own.
 */
package app.host;

public class InitFailure extends RuntimeException {
}
