/*
 * Unchecked exception type that adds no fields or constructors.
 */
package app.map.model;

public class PatternItemException extends RuntimeException {
}
