// Stand-in for the Play services FusedLocationProviderApi: requests and removes location updates through the
// first commit's app.location.FusedLocationApi.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

import app.api2.ApiClient;
import app.api2.PendingResult;
import app.location.FusedLocationApi;
import app.location.OnLocationChangedListener;

/**
 * Play services declares this as an interface; here it is a final class that forwards both calls
 * to the wrapped FusedLocationApi.
 */
public final class FusedLocationProviderApi {
    private final FusedLocationApi api;

    FusedLocationProviderApi(FusedLocationApi api) {
        this.api = api;
    }

    public PendingResult<Status> removeLocationUpdates(ApiClient client, OnLocationChangedListener listener) {
        return api.removeLocationUpdates(client, listener);
    }

    public PendingResult<Status> requestLocationUpdates(ApiClient client, LocationRequest request, OnLocationChangedListener listener) {
        return api.requestLocationUpdates(client, request, listener);
    }
}
