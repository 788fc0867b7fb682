/*
 * The base for the client-side half of a binder interface. Subclasses build a Parcel headed by the
 * descriptor, send it with one of the transact methods and read the reply.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote interface: writes the interface token and transacts with the remote binder. */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The receiving stub checks this token first, so descriptor must equal the one the stub
        // was made with.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel obtainData() {
        return obtainParcel();
    }

    /** Two-way call; the reply is returned after its exception header was read, for the caller to recycle. */
    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply and moves past that
            // header, so the caller starts reading at the first result field.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled whether or not the call succeeds; the reply is recycled here
            // only on failure.
            data.recycle();
        }
    }

    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        return transactForResult(code, data);
    }

    /** One-way call: nothing is waited for or read back. */
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
