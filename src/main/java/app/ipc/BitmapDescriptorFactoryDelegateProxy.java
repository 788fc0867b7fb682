/*
 * A client proxy that writes each call's arguments into a parcel and sends it under a fixed
 * transaction code: 4 for the default marker, 5 for a hue, 6 for a bitmap. It then wraps the
 * binder found in the reply as an IService. The interface descriptor handed to the base class
 * comes from a string-table lookup.
 */
package app.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.host.IService;
import app.location.TextHelper;
import strings.StringTable;

public final class BitmapDescriptorFactoryDelegateProxy extends BinderProxy implements BitmapDescriptorFactoryDelegate {

    BitmapDescriptorFactoryDelegateProxy(IBinder remote) {
        super(remote, descriptor());
    }

    /**
     * The lookup runs afresh on every construction, and its result becomes the descriptor that
     * BinderProxy writes with each call.
     */
    private static String descriptor() {
        int seed = StringTable.seed();
        String descriptor = StringTable.lookup(47, seed * 3 % seed == 0 ? "" : TextHelper.decode("", 121));
        return descriptor;
    }

    @Override
    public final IService defaultMarkerWithHue(float hue) throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        // The hue is the only argument, so the parcel carries just this one float.
        data.writeFloat(hue);
        reply = transact(5, data);
        IService localService =
                IService.Stub.asInterface(reply.readStrongBinder());
        // The binder is read out of the reply before recycling, because a recycled parcel may be
        // reused elsewhere.
        reply.recycle();
        return localService;
    }

    @Override
    public final IService defaultMarker() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        reply = transact(4, data);
        IService localService =
                IService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return localService;
    }

    @Override
    public final IService fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        // The bitmap is written through ParcelUtils.writeBitmap, and the reply is read the same
        // way as for the other two calls.
        ParcelUtils.writeBitmap(data, bitmap);
        reply = transact(6, data);
        IService localService =
                IService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return localService;
    }
}
