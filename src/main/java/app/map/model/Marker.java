package app.map.model;

import android.os.RemoteException;

import app.connection.Preconditions;
import app.ipc.TileStateService;

/**
 * A marker on the map; forwards to its remote delegate and rethrows {@link RemoteException} unchecked.
 */
public final class Marker {
    private final TileStateService remote;

    public Marker(TileStateService remote) {
        this.remote = Preconditions.checkNotNull(remote);
    }

    /** Removes the marker from the map. */
    public final void remove() {
        try {
            this.remote.remove();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /** Opens the marker's info window. */
    public final void showInfoWindow() {
        try {
            this.remote.start();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final String getSnippet() {
        try {
            return this.remote.getName();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
