// Stand-in for the Play services maps BitmapDescriptorFactory: makes marker icons through the maps
// module's bitmap-descriptor factory delegate (app.ipc.TileService), which the map fragment hands
// over once the maps module is loaded.
package d3;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.TileService;
import app.map.model.RemoteRuntimeException;

public final class c_2 {
    private static TileService delegate;

    private c_2() {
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
    public static a_2 b(float hue) {
        try {
            return new a_2(delegate().fetchMarker(hue));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** A marker icon made from the bitmap. */
    public static a_2 a(Bitmap image) {
        try {
            return new a_2(delegate().uploadBitmap(image));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
