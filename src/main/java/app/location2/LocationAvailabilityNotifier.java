/*
 * Delivers one LocationAvailability value to a LocationCallbacks listener when a ListenerHolder
 * runs this notifier.
 */
package app.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

import app.location.LocationCallbacks;

final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationCallbacks> {
    /**
     * Captured once at construction, so every delivery passes on the same snapshot.
     */
    private final LocationAvailability availability;

    LocationAvailabilityNotifier(LocationCallbackForwarder forwarder, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void notifyListener(LocationCallbacks callbacks) {
        callbacks.onLocationAvailability(this.availability);
    }

    /**
     * The empty body means a failed delivery is dropped and nothing is retried or reported.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
