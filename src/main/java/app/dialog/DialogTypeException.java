/*
 * An unchecked exception with only the behaviour it inherits from RuntimeException.
 */
package app.dialog;

public class DialogTypeException extends RuntimeException {
}
