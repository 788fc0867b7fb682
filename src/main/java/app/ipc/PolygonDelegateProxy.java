/*
 * A client proxy for a remote polygon. The four style setters and setTag are one-way sends: code 9
 * for stroke colour, 25 for pattern, 7 for width, 11 for fill and 27 for the tag. isSameRemote
 * (19), getIndex (20) and getTag (28) wait for a reply, read one value from it and recycle it.
 * Every call starts from obtainParcel, writes its argument if it has one, and hands the parcel to
 * the base class's transact methods.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.host.IService;
import app.location.TextHelper;
import strings.StringTable;
import app.map.model.PatternItem;

public final class PolygonDelegateProxy extends BinderProxy implements PolygonDelegate {

    PolygonDelegateProxy(IBinder remote) {
        super(remote, descriptor());
    }

    /**
     * The lookup runs on every construction, and its result is given to BinderProxy as the
     * interface descriptor.
     */
    private static String descriptor() {
        int seed = StringTable.seed();
        String descriptor = StringTable.lookup(5, seed * 3 % seed != 0 ? TextHelper.decode("", 58) : "");
        return descriptor;
    }

    @Override
    public final void setTag(IService service) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, service);
        // Unlike MarkerDelegateProxy, the one-way sends here catch nothing, so whatever
        // transactOneway throws reaches the caller.
        transactOneway(27, data);
    }

    @Override
    public final void setStrokePattern(List<PatternItem> items) throws RemoteException {
        Parcel data = obtainParcel();
        // writeTypedList writes the element count and then each PatternItem's own parcel form. A
        // null list is written as a count of -1.
        data.writeTypedList(items);
        transactOneway(25, data);
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel data = obtainParcel();
        // The colour goes over as a single packed ARGB int, for example 0xFF00FF00 for opaque
        // green.
        data.writeInt(color);
        transactOneway(11, data);
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(width);
        transactOneway(7, data);
    }

    @Override
    public final boolean isSameRemote(PolygonDelegate other) throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        ParcelUtils.writeInterface(data, other);
        reply = transact(19, data);
        // The boolean is taken from the reply through ParcelUtils.readBoolean before the reply is
        // recycled.
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        reply = transact(20, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final IService getTag() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        reply = transact(28, data);
        IService localService =
                IService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return localService;
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(color);
        transactOneway(9, data);
    }
}
