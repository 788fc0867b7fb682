/*
 * Forwards location results and availability changes from the binder side to the LocationCallbacks
 * held in a ListenerHolder. Each event is wrapped in its own notifier object, and a
 * ListenerException during delivery is swallowed.
 */
package app.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.LocationCallbacks;
import app.location.LocationResultStub;

final class LocationCallbackForwarder extends LocationResultStub {
    private ListenerHolder<LocationCallbacks> listenerHolder;

    LocationCallbackForwarder(ListenerHolder<LocationCallbacks> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * The notifier carries this forwarder and the result, and the holder decides when and where it
     * runs.
     */
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        try {
            listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
        } catch (ListenerException e) {
        }
    }

    /**
     * Same pattern as onLocationResult, but for availability changes.
     */
    @Override
    public final void onLocationAvailability(final LocationAvailability locationAvailability) {
        try {
            listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
        } catch (ListenerException e) {
        }
    }
}
