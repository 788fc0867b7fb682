/*
 * Unchecked exception caught in LocationRequestParams, whose handlers return null or 0.
 */
package app.location2;

public class ParcelableInitException extends RuntimeException {}
