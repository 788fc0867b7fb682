/*
 * Client proxy for the broker binder. getService writes the callbacks binder and then the request
 * into one parcel and sends it as transaction 1.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.location.TextHelper;
import app.location2.ParcelUtils;

/** The client side of the host's broker (call 1: callbacks, then the request). */
final class ProxyService extends BinderProxy implements ServiceBroker {
    ProxyService(IBinder remote) {
        super(remote, TextHelper.transform("", -41));
    }

    @Override
    public void getService(RemoteCallbacks callbacks, GetServiceRequest request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, callbacks);
        ParcelUtils.writeParcelable(data, request);
        // The reply is recycled without being read, so any answer reaches the caller only through
        // the callbacks object.
        transactForResult(1, data).recycle();
    }
}
