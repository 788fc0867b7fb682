/*
 * Enqueued call that stops location updates for one listener. When it runs, it builds a
 * ListenerKey from the listener and the OnLocationChangedListener simple name. It then asks the
 * LocationServiceClient to remove the matching updates, and the Status comes back through a
 * StatusResultCallback bound to this call.
 */
package app.location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;

import app.api2.Api;
import app.api2.ApiClient;
import app.location.OnLocationChangedListener;

final class RemoveUpdatesCall extends ResultAdapter {
    private final OnLocationChangedListener listener;

    RemoveUpdatesCall(FusedLocationApiImpl api, ApiClient client, OnLocationChangedListener listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    protected final void doExecute(Api.ClientBase clientBase) throws RemoteException {
        LocationServiceClient locationServiceClient = (LocationServiceClient) clientBase;
        String str = "0";
        // Integer.parseInt("0") is 0, so each test keeps this call, its listener and the class.
        // count goes 0 then 2, so a new StatusResultCallback is always passed.
        int parseInt = Integer.parseInt("0");
        StatusResultCallback statusResultCallback = null;
        int step;
        String nextStr;
        RemoveUpdatesCall removeUpdatesCall;
        if (parseInt != 0) {
            step = 15;
            nextStr = "0";
            locationServiceClient = null;
            removeUpdatesCall = null;
        } else {
            nextStr = "12";
            removeUpdatesCall = this;
            step = 6;
        }
        OnLocationChangedListener onLocationChangedListener;
        Class<OnLocationChangedListener> cls;
        int count;
        if (step != 0) {
            onLocationChangedListener = this.listener;
            cls = OnLocationChangedListener.class;
            count = 0;
        } else {
            count = step + 7;
            onLocationChangedListener = null;
            str = nextStr;
            cls = null;
        }
        ListenerHolder.ListenerKey<OnLocationChangedListener> listenerKey;
        if (Integer.parseInt(str) != 0) {
            count += 11;
            listenerKey = null;
        } else {
            // The key pairs the listener with the same simple name RequestUpdatesCall uses when
            // registering, so the removal targets that registration.
            listenerKey = ListenerHolders.createListenerKey(onLocationChangedListener, cls.getSimpleName());
            count += 2;
        }
        locationServiceClient.removeLocationUpdates(listenerKey, count != 0 ? new StatusResultCallback(removeUpdatesCall) : statusResultCallback);
    }
}
