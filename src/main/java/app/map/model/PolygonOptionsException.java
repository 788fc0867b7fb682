/*
 * Unchecked exception type with no fields of its own.
 */
package app.map.model;

public class PolygonOptionsException extends RuntimeException {
}
