// Stand-in for the Play services LocationServices: API the location API, FusedLocationApi the fused location
// provider. The first commit's app.location.LocationServices holds both.
package com.google.android.gms.location;

import app.api2.Api;

public final class LocationServices {
    public static final Api<Object> API = app.location.LocationServices.API;
    /**
     * FusedLocationProviderApi is a class built here, while in Play services it is an interface.
     */
    public static final FusedLocationProviderApi FusedLocationApi =
            new FusedLocationProviderApi(app.location.LocationServices.FUSED_LOCATION_API);

    private LocationServices() {
    }
}
