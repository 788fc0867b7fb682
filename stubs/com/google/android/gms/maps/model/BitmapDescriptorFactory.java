// Stand-in for the Play services maps BitmapDescriptorFactory: makes marker icons through the maps
// module's bitmap-descriptor factory delegate (app.ipc.BitmapDescriptorFactoryDelegate), which the map fragment hands
// over once the maps module is loaded.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.BitmapDescriptorFactoryDelegate;
import app.map.model.RemoteRuntimeException;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;

    private static BitmapDescriptorFactoryDelegate delegate;

    private BitmapDescriptorFactory() {
    }

    /**
     * This init is public and keeps only the first delegate, so later calls change nothing even
     * when they pass a different one.
     */
    public static void init(BitmapDescriptorFactoryDelegate factoryDelegate) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factoryDelegate);
        }
    }

    private static BitmapDescriptorFactoryDelegate delegate() {
        return Preconditions.checkNotNull(delegate, "BitmapDescriptorFactory is not initialized");
    }

    /** The default marker tinted with the given hue (0 to 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        try {
            return new BitmapDescriptor(delegate().defaultMarkerWithHue(hue));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** A marker icon made from the bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        try {
            return new BitmapDescriptor(delegate().fromBitmap(image));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
