/*
 * Unchecked exception without message or cause, since it declares no constructors.
 */
package app.parcel;

public class ParcelWriteException extends RuntimeException {
}
