/*
 * An unchecked exception type with no added fields or methods.
 */
package app.core;

public class ParseFailure extends RuntimeException {
}
