/*
 * Unchecked exception that ServiceResultCreator catches, returning null instead of a decoded
 * object.
 */
package app.location2;

public class ParcelReadException extends RuntimeException {}
