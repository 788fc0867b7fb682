/*
 * Carries a single LocationResult to a LocationCallbacks listener when a ListenerHolder runs it.
 */
package app.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

import app.location.LocationCallbacks;

final class LocationResultNotifier implements ListenerHolder.Notifier<LocationCallbacks> {
    /**
     * Fixed at construction, so the listener receives the result exactly as it was captured here.
     */
    private final LocationResult result;

    LocationResultNotifier(LocationCallbackForwarder forwarder, LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(LocationCallbacks callbacks) {
        callbacks.onLocationResult(this.result);
    }

    /**
     * Does nothing when delivery fails, so the result is simply discarded.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
