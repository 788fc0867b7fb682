/*
 * Declares an unchecked exception with no fields; LocationRequestData catches it in equals and in
 * its CREATOR setup.
 */
package app.location;

public class ParcelException extends RuntimeException {
}
