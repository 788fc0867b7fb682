/*
 * An unchecked exception with only RuntimeException's inherited behaviour and constructor.
 */
package app.connection;

public class ParcelParseException extends RuntimeException {
}
