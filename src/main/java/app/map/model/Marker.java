/*
 * Client-side marker handle that delegates each operation to a remote MarkerDelegate.
 */
package app.map.model;

import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.MarkerDelegate;

/**
 * A marker on the map; forwards to its remote delegate and rethrows {@link RemoteException} unchecked.
 */
public final class Marker {
    private final MarkerDelegate remote;

    public Marker(MarkerDelegate remote) {
        // Rejects a null delegate at construction, so later calls never check for it again.
        this.remote = Preconditions.checkNotNull(remote);
    }

    /** Removes the marker from the map. */
    public final void remove() {
        try {
            this.remote.remove();
        } catch (RemoteException e) {
            // The wrapper keeps the RemoteException as its cause. Callers catching it can still
            // find the remote failure.
            throw new RemoteRuntimeException(e);
        }
    }

    /** Opens the marker's info window. */
    public final void showInfoWindow() {
        try {
            this.remote.showInfoWindow();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * Fetches the snippet from the remote side on every call instead of caching it.
     */
    public final String getSnippet() {
        try {
            return this.remote.getSnippet();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
