// Stand-in for the Play services maps CameraUpdateFactory: makes camera moves through the maps module's
// camera-update factory delegate (app.maps.remote.ProjectionDelegate), which the map fragment hands over
// once the maps module is loaded.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.connection.Preconditions;
import app.map.model.RemoteRuntimeException;
import app.maps.remote.ProjectionDelegate;

public final class CameraUpdateFactory {
    private static ProjectionDelegate delegate;

    private CameraUpdateFactory() {
    }

    /**
     * This init is public and keeps only the first delegate; Play services has no public init and
     * sets the factory up through MapsInitializer.
     */
    public static void init(ProjectionDelegate factoryDelegate) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factoryDelegate);
        }
    }

    private static ProjectionDelegate delegate() {
        return Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }

    /** Moves the camera's centre to the point. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        try {
            return new CameraUpdate(delegate().toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Moves the camera's centre to the point, at the zoom level. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(delegate().toScreenLocationScaled(latLng, zoom));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
