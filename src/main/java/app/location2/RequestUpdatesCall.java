/*
 * Enqueued call that starts location updates. When it runs, it wraps the listener in a
 * ListenerHolder tied to the looper from LooperHelper.ensureLooper and named by the listener type.
 * It then passes the request, that holder and a StatusResultCallback for this call to
 * LocationServiceClient.
 */
package app.location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

import app.api2.Api;
import app.api2.ApiClient;
import app.location.OnLocationChangedListener;

final class RequestUpdatesCall extends ResultAdapter {
    private final LocationRequest request;
    private final OnLocationChangedListener listener;

    RequestUpdatesCall(FusedLocationApiImpl api, ApiClient client, LocationRequest request, OnLocationChangedListener listener) {
        super(client);
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected final void doExecute(Api.ClientBase clientBase) throws RemoteException {
        LocationServiceClient service = (LocationServiceClient) clientBase;
        // Integer.parseInt("0") is 0, so the callback and call are always set before use below.
        int parseInt = Integer.parseInt("0");
        StatusResultCallback statusCallback = null;
        RequestUpdatesCall call;
        if (parseInt != 0) {
            service = null;
            call = null;
        } else {
            statusCallback = new StatusResultCallback(this);
            call = this;
        }
        service.requestLocationUpdates(call.request, ListenerHolders.createListenerHolder(call.listener, LooperHelper.ensureLooper(), OnLocationChangedListener.class.getSimpleName()), statusCallback);
    }
}
