/*
 * Unchecked exception with no members, carrying no message or extra data.
 */
package errors;

public class ParseFailure extends RuntimeException {
}
