// Stand-in for the Play services FusedLocationProviderApi under the letters the app calls: a removes and
// b requests location updates, through the first commit's app.location.FusedLocationApi.
package a3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.api2.ApiClient;
import app.api2.PendingResult;
import app.location.FusedLocationApi;
import app.location.OnLocationChangedListener;

public final class b_2 {
    private final FusedLocationApi api;

    b_2(FusedLocationApi api) {
        this.api = api;
    }

    public PendingResult<Status> a(ApiClient client, OnLocationChangedListener listener) {
        return api.removeLocationUpdates(client, listener);
    }

    public PendingResult<Status> b(ApiClient client, LocationRequest request, OnLocationChangedListener listener) {
        return api.requestLocationUpdates(client, request, listener);
    }
}
