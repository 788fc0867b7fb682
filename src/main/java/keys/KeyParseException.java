/*
 * Unchecked exception with no constructors of its own, so it carries no message.
 */
package keys;

public class KeyParseException extends RuntimeException {
}
