/*
 * Turns requests to start or stop location updates into call objects and enqueues them on the
 * given ApiClient, which hands back a PendingResult carrying the Status. The calls run later
 * against a LocationServiceClient.
 */
package app.location2;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import app.api2.ApiClient;
import app.api2.PendingResult;
import app.connection.Preconditions;
import app.location.FusedLocationApi;
import app.location.OnLocationChangedListener;
import app.location.TextHelper;
import strings.StringTable;

public final class FusedLocationApiImpl implements FusedLocationApi {
    @Override
    public final PendingResult<Status> removeLocationUpdates(ApiClient client, OnLocationChangedListener listener) {
        try {
            return client.enqueue(new RemoveUpdatesCall(this, client, listener));
        } catch (ServiceCallException unused) {
            // A ServiceCallException thrown while enqueuing gives a null result instead of a
            // PendingResult, so callers must handle null.
            return null;
        }
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(ApiClient client, LocationRequest request, OnLocationChangedListener listener) {
        // Looper.myLooper() is null on a thread with no Looper, and checkNotNull then rejects the
        // request before anything is enqueued.
        Looper myLooper = Looper.myLooper();
        int random = TextHelper.nextRandomPositive();
        String message;
        if (random * 2 % random != 0) {
            message = StringTable.transform(109, "");
        } else {
            message = "";
        }
        Preconditions.checkNotNull(myLooper, Integer.parseInt("0") == 0 ? TextHelper.transform(message, 4) : message);
        return client.enqueue(new RequestUpdatesCall(this, client, request, listener));
    }
}
