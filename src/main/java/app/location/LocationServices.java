/*
 * Publishes the location entry points as static singletons. API ties a name string to
 * LocationClientFactory and a client key, so a LocationServiceClient can be built and later found
 * by that key. The fused location, geofencing and settings fields each hold one shared instance.
 * LocationApiMethod is the base for calls that run against API.
 */
package app.location;

import app.api2.Api;
import app.api2.ApiClient;
import api.ApiResult;

import app.location2.EmptyCallback;
import app.location2.FusedLocationApiImpl;
import internal.GeofencingServiceClient;
import app.location2.LocationServiceClient;

import strings.StringTable;

public class LocationServices {
    private static final Api.ClientKey<LocationServiceClient> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.ClientBuilder<LocationServiceClient, Object> CLIENT_CONVERTER = new LocationClientFactory();
    public static final Api<Object> API;
    @Deprecated
    public static final FusedLocationApi FUSED_LOCATION_API;
    @Deprecated
    public static final GeofencingApi GEOFENCING_API;
    @Deprecated
    public static final SettingsApi SETTINGS_API;

    static {
        int seed = StringTable.seedValue();
        // API needs CLIENT_CONVERTER and CLIENT_KEY to be set, which holds because static fields
        // initialise in textual order and both are declared above this block.
        API = new Api<>(StringTable.lookup(55, seed * 3 % seed != 0 ? StringTable.lookup(103, "") : ""), CLIENT_CONVERTER, CLIENT_KEY);
        FUSED_LOCATION_API = new FusedLocationApiImpl();
        GEOFENCING_API = new GeofencingServiceClient();
        SETTINGS_API = new EmptyCallback();
    }

    public static abstract class LocationApiMethod<R extends ApiResult>
            extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, LocationServiceClient> {
        public LocationApiMethod(ApiClient apiClient) {
            super(LocationServices.API, apiClient);
        }
    }
}
