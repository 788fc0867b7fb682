/*
 * Shows a satellite map in a mode read from the launching intent and captures the device position
 * when the user taps the my-location dot. onCreate reads labels, a date range and two vertex
 * strings from the extras and starts LoadRecordsTask, whose callback draws the polygon; it then
 * requests the location permission and asks for the map asynchronously. onMapReady enables the
 * location layer once the permission is held, centres the camera and, in route mode, installs the
 * info window adapter and the tap listener. onMyLocationClick refuses the position when
 * InstalledAppLabels.hasUserAppsWithPermission reports true or the fix comes from a mock provider.
 * Otherwise it checks the position against the polygon and the date range, then publishes it to
 * static fields or returns it as an activity result.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.c_2;
import app.location.OnLocationChangedListener;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import com.example.itsystems.projectsicoamovil.Models.PolygonVertex;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import app.map.model.Marker;
import app.map.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import app.map.model.PolygonOptions;

import app.task.LoadRecordsTask;

import app.api2.ApiClient;
import api.availability.Status2;

import strings.StringTable;
import u1.RouteInfoAdapter;
import w1.MapMode;
import app.core.InstalledAppLabels;
import app.core.MapStyles;
import app.core.ModelParser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class getGPS extends FragmentActivity implements OnMapReadyCallback, ApiClient.ConnectionListener, ApiClient.ResultCallbacks, OnLocationChangedListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener {
    private Location lastLocation;
    /**
     * The single marker for the clicked position; each click that passes the mock check removes
     * the previous one first.
     */
    private Marker locationMarker;
    GoogleMap map;
    /**
     * Owned by MapTapListener, which replaces it on every tap.
     */
    Marker tapMarker;
    /**
     * Read from the intent extras. In route mode they are joined into the centroid marker's
     * snippet, and in modes 0 and 4 dateText is compared with a status string.
     */
    String title, subtitle, snippet, dateText;
    /**
     * Set only when both timestamps are present. A null value makes the outside-polygon check in
     * modes 0 and 4 reject the position.
     */
    Date startDate, endDate;
    /**
     * Reusable short toast created at the end of onCreate; MapTapListener changes its text before
     * showing it.
     */
    Toast toast;

    /**
     * Marker at the polygon centroid, created by drawRoute only in route mode; both click handlers
     * reopen its info window.
     */
    Marker routeMarker;
    /**
     * Compared with MapMode values, and in onMyLocationClick switched on the literals 0, 3 and 4,
     * with every other value going to the default branch.
     */
    int mode;
    double latitude = 0; double longitude = 0;
    /**
     * Starts at 1 and is not changed in this class, so the hint toast in onMapReady depends only
     * on the mode.
     */
    int pendingHint = 1;

    /**
     * Both zero means no saved position, so onMapReady falls back to the fixed default centre. A
     * real position with latitude or longitude exactly 0 would also count as unsaved.
     */
    double savedLatitude = 0, savedLongitude = 0;

    private ApiClient apiClient;
    private LocationRequest locationRequest;

    /**
     * Vertices used for containment tests. The list is empty until RecordsCallback replaces it
     * with the list returned by drawRoute.
     */
    List<LatLng> polygon = new ArrayList<>();

    /**
     * Registers this activity for connection and failure callbacks before connect(), so that
     * onConnected can start updates. Callers check apiClient == null first so that a second client
     * is not built.
     */
    protected synchronized void buildApiClient() {
        apiClient = new ApiClient.Builder(this)
                .addConnectionListener(this)
                .addFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        apiClient.connect();
    }

    /**
     * Returns true when the permission is already granted. Otherwise it sends a request with code
     * 99, whose answer arrives in onRequestPermissionsResult, and returns false. Both branches of
     * the rationale check send a request, and neither shows an explanation first.
     */
    public boolean checkPermissions(){

        int seed = c_2.a();
        int permissionState = ContextCompat.checkSelfPermission(this,
                c_2.b(seed * 4 % seed != 0 ? StringTable.pick(122, "") : "", 43));

        if (permissionState != PackageManager.PERMISSION_GRANTED) { // Check if the permissions has been granted
            int rationaleSeed = c_2.a();
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, c_2.b(rationaleSeed * 5 % rationaleSeed == 0 ? "" : StringTable.pick(121, ""), 1653))) { // Check if a message explaining the permission should be shown to the user
                int requestSeed = c_2.a();
                ActivityCompat.requestPermissions(this,
                        new String[]{c_2.b(requestSeed * 5 % requestSeed == 0 ? "" : StringTable.pick(51, ""), 4)}, 99);
            } else {
                int requestSeed = c_2.a();
                ActivityCompat.requestPermissions(this,
                        new String[]{c_2.b(requestSeed * 5 % requestSeed == 0 ? "" : c_2.b("", 62), 85)}, 99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onConnected(Bundle arg0) {
        // Requests an update every second at balanced accuracy. onLocationChanged ignores these
        // updates, and onMyLocationClick removes them after the first click that passes the mock
        // check.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        int seed = StringTable.nextSeed();
        // requestLocationUpdates needs the permission, so it is checked again at connect time.
        if (ContextCompat.checkSelfPermission(this,
                StringTable.pick(5, seed * 2 % seed != 0 ? c_2.b("", 126) : "")) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(Status2 result) {

    }

    /**
     * Periodic updates arrive here but are unused; the recorded position comes from the
     * my-location click instead.
     */
    @Override
    public void onLocationChanged(Location location){

    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Kept for onRequestPermissionsResult and drawRoute; the field is null until this callback
        // runs.
        this.map = map;
        int seed = StringTable.nextSeed();
        // The map may become ready before or after the user answers the permission request. This
        // branch handles a grant that came first, and onRequestPermissionsResult handles the other
        // order.
        if (ContextCompat.checkSelfPermission(this,
                StringTable.pick(37, seed * 3 % seed == 0 ? "" : StringTable.pick(74, ""))) == PackageManager.PERMISSION_GRANTED) {

            if (apiClient == null) {
                buildApiClient();
            }
            this.map.setMyLocationEnabled(true);
            this.map.setOnMyLocationButtonClickListener(this);
            this.map.setOnMyLocationClickListener(this);
        }

        LatLng centroid;

        // Zoom 8 gives a wide view; once the polygon loads, drawRoute re-centres the camera at
        // zoom 17.
        if (savedLatitude != 0 && savedLongitude != 0) {
            centroid = new LatLng(savedLatitude, savedLongitude);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(centroid, 8.0F));
        }
        else {
            centroid = new LatLng(19.401104, -102.053837);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(centroid, 8.0F));
        }

        // The long, top-aligned hint is skipped in route mode.
        if (pendingHint == 1 && mode != MapMode.ROUTE.value()) {
            int hintSeed = StringTable.nextSeed();
            Toast toast = Toast.makeText(this,
                    StringTable.pick(175, hintSeed * 2 % hintSeed != 0 ? StringTable.pick(91, "") : ""),
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }


        // Only route mode gets the custom info window and the tap listener that tests taps against
        // the polygon.
        if (mode == MapMode.ROUTE.value()) {
            map.setInfoWindowAdapter(new RouteInfoAdapter(this));

            map.setOnMapClickListener(new MapTapListener(this, map));
        }

        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_gps);

        Bundle extras = getIntent().getExtras();
        int seed = StringTable.nextSeed();
        // The mode read here decides whether the extras are loaded and how the map and the click
        // handlers behave.
        mode = extras.getInt(StringTable.pick(114, seed * 3 % seed != 0 ? StringTable.pick(78, "") : ""));

        // Labels, dates and vertices are loaded only for these three modes; in any other mode the
        // polygon stays empty.
        if (mode == MapMode.ROUTE.value() || mode == MapMode.PICK.value() || mode == MapMode.VIEW.value()) {
            if (getIntent().getExtras() != null) {
                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                title = extras.getString(StringTable.pick(-24, seed * 5 % seed == 0 ? "" : c_2.b("", 89)));

                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                subtitle = extras.getString(StringTable.pick(943, seed * 4 % seed != 0 ? c_2.b("", 24) : ""));

                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                snippet = extras.getString(StringTable.pick(66, seed * 3 % seed == 0 ? "" : StringTable.pick(55, "")));

                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                dateText = extras.getString(StringTable.pick(585, seed * 3 % seed == 0 ? "" : c_2.b("", 117)));

                seed = StringTable.nextSeed();
                // A missing timestamp defaults to -1. If only one is present, for example a start
                // with no end, neither date is set, and the range check in onMyLocationClick
                // fails.
                long startTimestamp = getIntent().getLongExtra(StringTable.pick(47, seed * 4 % seed == 0 ? "" : c_2.b("", 66)), -1);

                seed = StringTable.nextSeed();
                long endTimestamp = getIntent().getLongExtra(StringTable.pick(4, seed * 2 % seed != 0 ? StringTable.pick(2, "") : ""), -1);

                if (startTimestamp != -1 && endTimestamp != -1) {
                    Date startDate = new Date();
                    startDate.setTime(startTimestamp);
                    this.startDate = startDate;

                    Date endDate = new Date();
                    endDate.setTime(endTimestamp);
                    this.endDate = endDate;
                }

                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                String xVertices = extras.getString(StringTable.pick(-64, seed * 5 % seed != 0 ? c_2.b("", 8) : ""));

                extras = getIntent().getExtras();
                seed = StringTable.nextSeed();
                String yVertices = extras.getString(StringTable.pick(-53, seed * 2 % seed == 0 ? "" : StringTable.pick(125, "")));

                RecordsCallback callback = new RecordsCallback(this);
                // The task receives the strings in the order yVertices, xVertices, and its
                // callback parses and draws the result.
                new LoadRecordsTask(this, callback).execute(yVertices, xVertices);
            }
        }

        // Runtime permission requests exist only from API 23; on older versions the install-time
        // grant applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        }

        FragmentManager fragmentManager = getFragmentManager();
        MapFragment mapFragment = (MapFragment) fragmentManager.findFragmentById(R.id.map);
        // onMapReady runs later on the main thread, so the toast below already exists by the time
        // MapTapListener is installed.
        mapFragment.getMapAsync(this);

        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        // disconnecting the client also removes the location updates it still delivers here
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (mode != MapMode.ROUTE.value()) {
            int seed = StringTable.nextSeed();
            Toast.makeText(this, StringTable.pick(1485, seed * 5 % seed != 0 ? c_2.b("", 109) : ""), Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the map still perform its default move to the device location.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 99 matches the requests sent by checkPermissions; results for any other code are
        // ignored.
        switch (requestCode) { // Check which request we're responding to
            case 99: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int seed = StringTable.nextSeed();
                    if (ContextCompat.checkSelfPermission(this,
                            StringTable.pick(66, seed * 3 % seed != 0 ? c_2.b("", 81) : "")) == PackageManager.PERMISSION_GRANTED) {
                        if (apiClient == null) {
                            buildApiClient();
                        }

                        // If the result arrives before the map is ready, map is null here, and
                        // onMapReady enables the layer itself.
                        if (map != null) {
                            map.setMyLocationEnabled(true);
                            map.setOnMyLocationButtonClickListener(this);
                            map.setOnMyLocationClickListener(this);
                        }
                    }
                }
                else {
                    // A denial only shows a message; the location layer stays off until a later
                    // grant.
                    int seed = StringTable.nextSeed();
                    Toast.makeText(this, StringTable.pick(25, seed * 3 % seed != 0 ? StringTable.pick(5, "") : ""), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onMyLocationClick(Location location) {
        // In route mode a click only reopens the route info window and never records a position.
        if (mode == MapMode.ROUTE.value()) {
            if (routeMarker != null) {
                routeMarker.showInfoWindow();
            }

            return;
        }

        // The position is refused outright while this check reports true, before the mock-provider
        // check runs.
        if (InstalledAppLabels.hasUserAppsWithPermission(this)) {
            int seed = c_2.a();
            Toast.makeText(
                    getApplicationContext(),
                    c_2.b(seed * 5 % seed == 0 ? "" : c_2.b("", 109), 24),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // isFromMockProvider exists from API 18; on older versions this check is skipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && location.isFromMockProvider()) {
            int seed = c_2.a();
            Toast.makeText(getApplicationContext(),
                    c_2.b(seed * 5 % seed != 0 ? StringTable.pick(77, "") : "", 3),
                    Toast.LENGTH_LONG).show();
        } else {
            lastLocation = location;
            if (locationMarker != null) {
                locationMarker.remove();
            }

            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());

            // Built once here and reused by whichever branch adds the marker.
            MarkerOptions myMarkerOptions = new MarkerOptions().position(loc);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            int titleSeed = c_2.a();
            myMarkerOptions.title(c_2.b(titleSeed * 5 % titleSeed == 0 ? "" : c_2.b("", 74), -21));
            myMarkerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            // Outside the polygon a position is only taken when the status matches and today lies within the date range
            switch (mode) {
                // Inside the polygon the position is accepted. Outside it, the position is
                // accepted only when dateText matches the expected status and today's midnight
                // lies within startDate and endDate, both bounds included.
                case 0:
                    boolean result = false;

                    result = PolyUtil.containsLocation(loc, polygon, true);


                    Boolean containsPoint = result;

                    // Truncating to midnight makes the range check work per day. An end of today
                    // at 15:00 still passes, because midnight is earlier, but a start of today at
                    // 10:00 fails until the next day.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    Date currentDate = c.getTime();

                    if (!containsPoint) {
                        int statusSeed = c_2.a();
                        if (!dateText.equals(c_2.b(statusSeed * 4 % statusSeed == 0 ? "" : StringTable.pick(86, ""), 3)) || startDate == null ||
                                endDate == null ||
                                currentDate.compareTo(startDate) < 0 ||
                                currentDate.compareTo(endDate) > 0) {
                            int messageSeed = c_2.a();
                            Toast.makeText(this, c_2.b(messageSeed * 2 % messageSeed != 0 ? StringTable.pick(56, "") : "", 65), Toast.LENGTH_LONG).show();

                            // A rejected position is still shown on the map, but no static
                            // coordinates are written.
                            locationMarker = map.addMarker(myMarkerOptions);
                            map.animateCamera(CameraUpdateFactory.newLatLng(loc));

                            int hintSeed = c_2.a();
                            Toast.makeText(this, c_2.b(hintSeed * 4 % hintSeed == 0 ? "" : c_2.b("", 84), 122), Toast.LENGTH_LONG).show();

                            break;
                        }
                    }

                    // An accepted position is published as strings into static fields that other
                    // screens read.
                    clas_imprimir.latitud = String.valueOf(location.getLongitude());
                    clas_imprimir.longitud = String.valueOf(location.getLatitude());
                    locationMarker = map.addMarker(myMarkerOptions);
                    map.animateCamera(CameraUpdateFactory.newLatLng(loc));

                    int printSeed = c_2.a();
                    Toast.makeText(this, c_2.b(printSeed * 4 % printSeed == 0 ? "" : c_2.b("", 27), 6), Toast.LENGTH_LONG).show();
                    break;

                // Returns the position to the caller as RESULT_OK extras and closes the activity,
                // with no polygon or date check.
                case 3:
                    Intent result2 = new Intent();
                    int keySeed = c_2.a();
                    result2.putExtra(c_2.b(keySeed * 2 % keySeed == 0 ? "" : c_2.b("", 11), 58), location.getLongitude());
                    keySeed = c_2.a();
                    result2.putExtra(c_2.b(keySeed * 3 % keySeed != 0 ? c_2.b("", 109) : "", -39), location.getLatitude());
                    setResult(RESULT_OK, result2);
                    finish();
                    break;

                // Repeats the case 0 checks against a different status string and writes to
                // class_bico; after a rejection it shows no second hint.
                case 4:
                    result = false;

                    result = PolyUtil.containsLocation(loc, polygon, true);


                    containsPoint = result;

                    c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    currentDate = c.getTime();

                    if (!containsPoint) {
                        int statusSeed = c_2.a();
                        if (!dateText.equals(c_2.b(statusSeed * 2 % statusSeed != 0 ? c_2.b("", 65) : "", 4)) || startDate == null || endDate == null || currentDate.compareTo(startDate) < 0 || currentDate.compareTo(endDate) > 0) {
                            int messageSeed = c_2.a();
                            Toast.makeText(this, c_2.b(messageSeed * 4 % messageSeed != 0 ? StringTable.pick(57, "") : "", 39), Toast.LENGTH_LONG).show();

                            locationMarker = map.addMarker(myMarkerOptions);
                            map.animateCamera(CameraUpdateFactory.newLatLng(loc));

                            break;
                        }
                    }

                    class_bico.latitud = String.valueOf(location.getLongitude());
                    class_bico.longitud = String.valueOf(location.getLatitude());
                    locationMarker = map.addMarker(myMarkerOptions);
                    map.animateCamera(CameraUpdateFactory.newLatLng(loc));
                    int bicoSeed = c_2.a();
                    Toast.makeText(this, c_2.b(bicoSeed * 4 % bicoSeed != 0 ? StringTable.pick(96, "") : "", 3), Toast.LENGTH_LONG).show();
                    break;

                // Every other mode value writes to clas_actualizar without any polygon or date
                // check.
                default:
                    clas_actualizar.gpsFirst = String.valueOf(location.getLongitude());
                    clas_actualizar.gpsSecond = String.valueOf(location.getLatitude());
                    locationMarker = map.addMarker(myMarkerOptions);
                    map.animateCamera(CameraUpdateFactory.newLatLng(loc));
                    int updateSeed = c_2.a();
                    Toast.makeText(this, c_2.b(updateSeed * 5 % updateSeed == 0 ? "" : c_2.b("", 5), -87), Toast.LENGTH_LONG).show();
                    break;
            }

            // Stops periodic updates once a click has been handled, whether the polygon check
            // accepted or rejected it. In case 3 this still runs after finish() has been called.
            if(apiClient != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
        }
    }

    /**
     * Returns null, not an empty list, when ModelParser throws IOException or
     * GeneralSecurityException, after showing the integirdad_datos_error message. drawRoute treats
     * null as nothing to draw.
     */
    final List<PolygonVertex> parseLocations(List<String[]> lines) {
        List<PolygonVertex> locations = null;

        try {
            locations = ModelParser.parseModels(this, lines);
        } catch (IOException | GeneralSecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.integirdad_datos_error), Toast.LENGTH_LONG).show();
        }

        return locations;
    }

    /**
     * Builds two copies of the vertices: one in the options for the drawn map polygon, and one
     * plain LatLng list that is returned for containment tests. For null or empty input nothing is
     * drawn and an empty list is returned.
     */
    final List<LatLng> drawRoute(GoogleMap map, List<PolygonVertex> locations) {
        final List<LatLng> polygon = new ArrayList<>();

        if (locations != null && locations.size() > 0) {
            PolygonOptions outlineOptions = null;
            // Integer.parseInt("0") is 0, so every block guarded this way runs.
            if (Integer.parseInt("0") == 0) {
                outlineOptions = new PolygonOptions();
            }

            for (PolygonVertex location : locations) {
                if (Integer.parseInt("0") == 0) {
                    outlineOptions.addPoint(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                polygon.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }

            Polygon outline = map.addPolygon(outlineOptions);
            int seed = c_2.a();
            outline.setTag(c_2.b(seed * 3 % seed == 0 ? "" : StringTable.pick(65, ""), 5));

            LatLng centroid = null;
            if (Integer.parseInt("0") == 0) {
                MapStyles.applyStyle(outline);
                centroid = MapStyles.centroid(polygon);
            }
            // Centres on the centroid of the returned vertex list at zoom 17, which replaces the
            // wide view set in onMapReady.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(centroid, 17.0F));

            if (mode == MapMode.ROUTE.value()) {
                // The four intent strings are joined with no separator; RouteInfoAdapter,
                // installed in onMapReady for route mode, renders the info window.
                MarkerOptions markerOptions = new MarkerOptions().position(centroid).snippet(title + "" + subtitle + "" + snippet + "" + dateText);
                routeMarker = map.addMarker(markerOptions);
                routeMarker.showInfoWindow();
            }
        }

        return polygon;
    }

}
