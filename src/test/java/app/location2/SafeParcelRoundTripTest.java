/*
 * Checks that the app's parcelable types survive writeToParcel followed by their CREATOR.
 * LocationRequestParams is compared by equality. LocationRequestUpdate and PolygonOptions are
 * compared byte for byte, and the polygon's fields are also checked. The two helpers share the
 * write step, and roundTrip also proves the reader consumes exactly what was written. The last
 * test checks that LocationCallbackForwarder delivers a result through a main-looper
 * ListenerHolder.
 */
package app.location2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.location.LocationCallbacks;
import app.map.model.PolygonOptions;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {

    /**
     * Writing leaves the position at the end, so it must be rewound to 0 before reading. The
     * dataSize check fails if the reader skips fields or leaves any unread.
     */
    private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /**
     * The marshalled bytes compare values by their complete written form, so types without a
     * usable equals can still be checked field for field.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void locationRequestUpdateKeepsItsRequestThroughWriterAndReader() {
        LocationRequestParams params = LocationRequestParams.createFromRequest(new LocationRequest().setInterval(1000).setFastestInterval(500).setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));
        assertEquals(params, roundTrip(params, LocationRequestParams.CREATOR));
        // Only the priority differs, so equals must take the priority into account.
        assertNotEquals(params, LocationRequestParams.createFromRequest(new LocationRequest().setInterval(1000).setFastestInterval(500).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)));

        // Most fields are null here, and the byte comparison shows the nulls are written and read
        // back in the same form.
        LocationRequestUpdate update = new LocationRequestUpdate(1, params, null, null, null, null);
        assertArrayEquals(bytes(update), bytes(roundTrip(update, LocationRequestUpdate.CREATOR)));
    }

    @Test
    public void polygonOptionsKeepTheirPointsAndStyleThroughWriterAndReader() {
        PolygonOptions options = new PolygonOptions()
                .addPoint(new LatLng(19.4, -102.05))
                .addPoint(new LatLng(19.5, -102.1))
                .addPoint(new LatLng(19.45, -102.0));

        PolygonOptions read = roundTrip(options, PolygonOptions.CREATOR);

        assertEquals(3, read.getPoints().size());
        // Point order is kept: index 1 is the second point added (19.5, -102.1), and index 2 is
        // the third (19.45, -102.0).
        assertEquals(19.5, read.getPoints().get(1).latitude, 0.0);
        assertEquals(-102.0, read.getPoints().get(2).longitude, 0.0);
        assertEquals(options.getStrokeWidth(), read.getStrokeWidth(), 0.0f);
        // No colour was ever set, yet the read copy must come back black.
        assertEquals(Color.BLACK, read.getStrokeColor());
        assertEquals(options.isVisible(), read.isVisible());
        assertEquals(options.isGeodesic(), read.isGeodesic());
        assertArrayEquals(bytes(options), bytes(read));
    }

    @Test
    public void locationCallbackForwarderHandsAResultToItsListener() {
        List<LocationResult> received = new ArrayList<>();
        LocationCallbacks callbacks = new LocationCallbacks() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                received.add(locationResult);
            }
        };
        LocationResult result = new LocationResult(new ArrayList<>());

        // The holder is tied to the main looper. idle runs whatever the forwarder queued there
        // before the checks.
        new LocationCallbackForwarder(ListenerHolders.createListenerHolder(callbacks, Looper.getMainLooper(), ""))
                .onLocationResult(result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The same LocationResult instance reaches the callbacks, not a copy.
        assertSame(result, received.get(0));
    }
}
