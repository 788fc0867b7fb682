package app.map.model;

import android.os.RemoteException;

import java.util.List;

import app.connection.Preconditions;
import app.host.WrappedObjectBinder;
import app.ipc.TileListenerService;

/**
 * Forwards calls to a remote delegate and rethrows {@link RemoteException} unchecked.
 */
public final class RemoteProxy {

    private final TileListenerService remote;

    public RemoteProxy(TileListenerService remote) {
        this.remote = Preconditions.checkNotNull(remote);
    }

    public final void setColor(int flags) {
        try {
            this.remote.setFlags(flags);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setJointType(int level) {
        try {
            this.remote.setLevel(level);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setPattern(List<PatternItem> items) {
        try {
            this.remote.setItems(items);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setWidth(float scale) {
        try {
            this.remote.setScale(scale);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RemoteProxy)) {
            return false;
        }
        try {
            return this.remote.isSameRemote(((RemoteProxy) other).remote);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final Object getValue() {
        try {
            return WrappedObjectBinder.unwrap(this.remote.getTarget());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public final void setTag(Object obj) {
        try {
            this.remote.setCallback(WrappedObjectBinder.wrap(obj));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.remote.getIndex();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
