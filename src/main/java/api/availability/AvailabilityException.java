/*
 * A checked exception that only holds the integer error code given at construction, read through
 * the public field.
 */
package api.availability;

/** Thrown when the Play services host is not available; carries the availability check's error code. */
public final class AvailabilityException extends Exception {
    public final int errorCode;

    public AvailabilityException(int errorCode) {
        this.errorCode = errorCode;
    }
}
