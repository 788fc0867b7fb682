/*
 * Marker interface for geofencing that declares no methods at all.
 */
package app.location;

public interface GeofencingApi {
}
