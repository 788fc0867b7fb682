/*
 * A client proxy for a remote marker. remove (code 1) and showInfoWindow (code 11) are one-way
 * sends. isSameRemote (16), getIndex (17) and getSnippet (8) wait for a reply, read one value from
 * it and recycle it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.TextHelper;
import strings.StringTable;

public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {

    MarkerDelegateProxy(IBinder remote) {
        super(remote, descriptor());
    }

    private static String descriptor() {
        int seed = TextHelper.seed();
        String descriptor = TextHelper.decode(seed * 2 % seed == 0 ? "" : StringTable.lookup(80, ""), 4);
        return descriptor;
    }

    @Override
    public final void remove() throws RemoteException {
        try {
            // A DeadRemoteException from the send is swallowed, so the call returns normally when
            // it is thrown.
            transactOneway(1, obtainParcel());
        } catch (DeadRemoteException ignored) {

            // ignore
        }
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        try {
            // Handled the same way as remove: a DeadRemoteException is dropped and the method
            // simply returns.
            transactOneway(11, obtainParcel());
        } catch (DeadRemoteException ignored) {

            // ignore
        }
    }

    @Override
    public final boolean isSameRemote(MarkerDelegate other) throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        // The other delegate goes over as a binder, and the answer is read back as a boolean
        // through ParcelUtils.readBoolean.
        ParcelUtils.writeInterface(data, other);
        reply = transact(16, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getIndex() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        reply = transact(17, data);
        // The read order must match what the remote side writes: one int here, and one string for
        // getSnippet.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply;
        reply = transact(8, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }
}
