/*
 * Client for the fused location service that forwards update requests and removals to a
 * FusedLocationManager built from the context and the base class's serviceProvider.
 * requestLocationUpdates and disconnect both lock that manager, so a request cannot interleave
 * with disconnect's cleanup. On disconnect, if still connected, it removes all updates and resets
 * mock mode before the base disconnect runs.
 */
package app.location2;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import javax.annotation.Nullable;

import app.api2.ApiClient;
import app.connection.ClientSettings;
import app.location.OnLocationChangedListener;
import app.location.TextHelper;
import strings.StringTable;

public final class LocationServiceClient extends LocationServiceClientBase {
    private final FusedLocationManager client;

    public LocationServiceClient(Context context, Looper looper, ApiClient.ConnectionListener connectionListener, ApiClient.ResultCallbacks resultCallbacks, String str, @Nullable ClientSettings clientSettings) {
        super(context, looper, connectionListener, resultCallbacks, str, clientSettings);
        this.client = new FusedLocationManager(context, this.serviceProvider);
    }

    @Override
    public final void disconnect() {
        synchronized (this.client) {
            // Cleanup runs only while connected; super.disconnect runs in either case, still
            // inside the lock.
            if (isConnected()) {
                try {
                    this.client.removeAllUpdates();
                    this.client.resetMockMode();
                } catch (Exception e) {
                    // A failure in either cleanup call is logged rather than thrown, so
                    // super.disconnect below still runs. With Integer.parseInt("0") equal to 0,
                    // the tag uses key 27 and the message key 2891, with step 11 drawing a fresh
                    // random value.
                    int parseInt = Integer.parseInt("0");
                    int random = 1;
                    int tagKey;
                    int tagSeed;
                    if (parseInt != 0) {
                        tagKey = 1;
                        tagSeed = 1;
                    } else {
                        tagKey = 27;
                        tagSeed = StringTable.randomValue();
                    }
                    String tag = StringTable.transform(tagKey, tagSeed * 5 % tagSeed == 0 ? "" : StringTable.transform(56, ""));
                    int step;
                    int messageKey;
                    if (Integer.parseInt("0") != 0) {
                        step = 13;
                        messageKey = 1;
                    } else {
                        messageKey = 2891;
                        step = 11;
                    }
                    int factor;
                    int divisor;
                    if (step != 0) {
                        random = StringTable.randomValue();
                        factor = 5;
                        divisor = random;
                    } else {
                        factor = 1;
                        divisor = 1;
                    }
                    Log.e(tag, StringTable.transform(messageKey, random * factor % divisor == 0 ? "" : TextHelper.transform("", 9)), e);
                }
            }
            super.disconnect();
        }
    }

    /**
     * Unlike the request path, this takes no lock; a RemoteCallException from the manager is
     * swallowed, while a RemoteException can still propagate to the caller.
     */
    public final void removeLocationUpdates(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<OnLocationChangedListener> listenerHolder, LocationCallback locationCallback) throws RemoteException {
        try {
            this.client.removeLocationUpdates(listenerHolder, locationCallback);
        } catch (RemoteCallException unused) {
        }
    }

    /**
     * Holds the manager lock so the request cannot overlap disconnect's cleanup.
     */
    public final void requestLocationUpdates(LocationRequest request, com.google.android.gms.common.api.internal.ListenerHolder<OnLocationChangedListener> listenerHolder, LocationCallback locationCallback) throws RemoteException {
        synchronized (this.client) {
            this.client.requestLocationUpdates(request, listenerHolder, locationCallback);
        }
    }
}
