/*
 * Unchecked exception that addPolygon turns into null and setMapType ignores.
 */
package app.maps.remote;

public class ParcelException extends RuntimeException {
}
