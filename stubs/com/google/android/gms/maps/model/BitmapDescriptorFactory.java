// Stand-in for the Play services maps BitmapDescriptorFactory: makes marker icons through the maps
// module's bitmap-descriptor factory delegate (app.ipc.TileService), which the map fragment hands
// over once the maps module is loaded.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.TileService;
import app.map.model.RemoteRuntimeException;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;

    private static TileService delegate;

    private BitmapDescriptorFactory() {
    }

    public static void init(TileService factoryDelegate) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factoryDelegate);
        }
    }

    private static TileService delegate() {
        return Preconditions.checkNotNull(delegate, "BitmapDescriptorFactory is not initialized");
    }

    /** The default marker tinted with the given hue (0 to 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        try {
            return new BitmapDescriptor(delegate().fetchMarker(hue));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** A marker icon made from the bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        try {
            return new BitmapDescriptor(delegate().uploadBitmap(image));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
