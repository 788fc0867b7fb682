/*
 * Location update contract. Each call takes an ApiClient and a listener and returns a
 * PendingResult that completes with a Status, not with locations.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.api2.ApiClient;
import app.api2.PendingResult;

public interface FusedLocationApi {
    PendingResult<Status> removeLocationUpdates(ApiClient client, OnLocationChangedListener listener);

    /**
     * Updates are delivered through the listener. The PendingResult only reports whether
     * registration succeeded.
     */
    PendingResult<Status> requestLocationUpdates(ApiClient client, LocationRequest request, OnLocationChangedListener listener);
}
