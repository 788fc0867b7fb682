/*
 * Client-side polygon handle. Every setter, getter, equals and hashCode forwards to a remote
 * PolygonDelegate. Any RemoteException is rethrown as RemoteRuntimeException. Tags cross the
 * binder boundary by being wrapped and unwrapped through WrappedObjectBinder.
 */
package app.map.model;

import android.os.RemoteException;

import java.util.List;

import app.connection.Preconditions;
import app.host.WrappedObjectBinder;
import app.ipc.PolygonDelegate;

/**
 * Forwards calls to a remote delegate and rethrows {@link RemoteException} unchecked.
 */
public final class Polygon {

    private final PolygonDelegate remote;

    public Polygon(PolygonDelegate remote) {
        // Rejecting null here lets every method use the delegate without a null check.
        this.remote = Preconditions.checkNotNull(remote);
    }

    public final void setFillColor(int color) {
        try {
            this.remote.setFillColor(color);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setStrokeColor(int color) {
        try {
            this.remote.setStrokeColor(color);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * The list is passed to the delegate as given.
     */
    public final void setStrokePattern(List<PatternItem> items) {
        try {
            this.remote.setStrokePattern(items);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setStrokeWidth(float width) {
        try {
            this.remote.setStrokeWidth(width);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not a Polygon, including null, is unequal and costs no remote call.
        if (!(other instanceof Polygon)) {
            return false;
        }
        try {
            // Equality is decided by the remote side comparing the two delegates. It can therefore
            // throw RemoteRuntimeException, which equals normally never does.
            return this.remote.isSameRemote(((Polygon) other).remote);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final Object getTag() {
        try {
            // The delegate returns the tag in wrapped form. unwrap turns it back into the object
            // that setTag stored.
            return WrappedObjectBinder.unwrap(this.remote.getTag());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setTag(Object obj) {
        try {
            // Wraps the object so it can be sent to the remote delegate.
            this.remote.setTag(WrappedObjectBinder.wrap(obj));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Uses the delegate's index as the hash, so it takes a remote call and can throw
            // RemoteRuntimeException.
            return this.remote.getIndex();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
