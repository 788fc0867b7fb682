// Stand-in for the Play services LocationServices under the letters the app reads: c the location API,
// d the fused location provider. The first commit's app.location.LocationServices holds both.
package a3;

import app.api2.Api;
import app.location.LocationServices;

public final class j_2 {
    public static final Api<Object> c = LocationServices.API;
    public static final b_2 d = new b_2(LocationServices.FUSED_LOCATION_API);

    private j_2() {
    }
}
