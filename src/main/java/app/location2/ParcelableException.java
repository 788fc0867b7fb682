/*
 * Declares an unchecked exception that LocationUpdateRequest catches while creating its CREATOR.
 */
package app.location2;

public class ParcelableException extends RuntimeException {
    public ParcelableException() {
    }
}
