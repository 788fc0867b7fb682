/*
 * Unchecked wrapper that keeps a RemoteException as its cause.
 */
package app.map.model;

import android.os.RemoteException;

public final class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(RemoteException cause) {
        super(cause);
    }
}
