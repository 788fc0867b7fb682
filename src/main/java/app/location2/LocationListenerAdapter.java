/*
 * Bridges binder location updates to an OnLocationChangedListener in a ListenerHolder. Both
 * methods synchronize on the adapter, so an unregister cannot interleave with a delivery in
 * progress.
 */
package app.location2;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.location.LocationListenerStub;
import app.location.OnLocationChangedListener;

final class LocationListenerAdapter extends LocationListenerStub {
    private final ListenerHolder<OnLocationChangedListener> listenerHolder;

    LocationListenerAdapter(ListenerHolder<OnLocationChangedListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Clears the holder. FusedLocationManager calls this before telling the service to stop, and a
     * RemoteCallException is swallowed.
     */
    public final synchronized void unregister() {
        try {
            listenerHolder.clear();
        } catch (RemoteCallException e) {
        }
    }

    @Override
    public final synchronized void onLocationChanged(final Location location) {
        try {
            // Wraps the location in a LocationNotifier so the holder can deliver it to the
            // listener.
            listenerHolder.notifyListener(new LocationNotifier(this, location));
        } catch (RemoteCallException e) {
        }
    }
}
