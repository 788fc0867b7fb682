// Stand-in for the Play services maps CameraUpdateFactory: makes camera moves through the maps module's
// camera-update factory delegate (app.maps.remote.ProjectionDelegate), which the map fragment hands over
// once the maps module is loaded.
package b3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.connection.Preconditions;
import app.map.model.RemoteRuntimeException;
import app.maps.remote.ProjectionDelegate;

public final class c_2 {
    private static ProjectionDelegate delegate;

    private c_2() {
    }

    public static void init(ProjectionDelegate factoryDelegate) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factoryDelegate);
        }
    }

    private static ProjectionDelegate delegate() {
        return Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }

    /** Moves the camera's centre to the point. */
    public static a_2 a(LatLng latLng) {
        try {
            return new a_2(delegate().toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera's centre to the point, at the zoom level. */
    public static a_2 b(LatLng latLng, float zoom) {
        try {
            return new a_2(delegate().toScreenLocationScaled(latLng, zoom));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
