/*
 * Unchecked exception for a failed parcel read, caught in MarkerOptionsCreator.
 */
package app.map.model;

public class ParcelReadException extends RuntimeException {
}
