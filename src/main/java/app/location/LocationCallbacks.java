/*
 * Provides a base callback type whose two hooks, for a location result and for an availability
 * change, do nothing unless a subclass overrides them.
 */
package app.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public class LocationCallbacks {
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
