// Stand-in for the Play services maps BitmapDescriptorFactory: makes marker icons through the maps
// module's bitmap-descriptor factory delegate (app.ipc.BitmapDescriptorFactoryDelegate), which the map fragment hands
// over once the maps module is loaded.
package d3;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.BitmapDescriptorFactoryDelegate;
import app.map.model.RemoteRuntimeException;

public final class c_2 {
    private static BitmapDescriptorFactoryDelegate delegate;

    private c_2() {
    }

    public static void init(BitmapDescriptorFactoryDelegate factoryDelegate) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factoryDelegate);
        }
    }

    private static BitmapDescriptorFactoryDelegate delegate() {
        return Preconditions.checkNotNull(delegate, "BitmapDescriptorFactory is not initialized");
    }

    /** The default marker tinted with the given hue (0 to 360). */
    public static a_2 b(float hue) {
        try {
            return new a_2(delegate().defaultMarkerWithHue(hue));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** A marker icon made from the bitmap. */
    public static a_2 a(Bitmap image) {
        try {
            return new a_2(delegate().fromBitmap(image));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
