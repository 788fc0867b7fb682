/*
 * Delivers one stored Location to an OnLocationChangedListener through the ListenerHolder.Notifier
 * callback.
 */
package app.location2;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

import app.location.OnLocationChangedListener;

final class LocationNotifier implements ListenerHolder.Notifier<OnLocationChangedListener> {
    private final Location location;

    LocationNotifier(LocationListenerAdapter adapter, Location location) {
        this.location = location;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(OnLocationChangedListener onLocationChangedListener) {
        // A LocationListenerException from the listener is swallowed, so delivery ends quietly;
        // any other exception still propagates.
        try {
            onLocationChangedListener.onLocationChanged(this.location);
        } catch (LocationListenerException e) {
        }
    }

    /**
     * No action is taken when the holder reports that a notification failed.
     */
    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {
    }
}
