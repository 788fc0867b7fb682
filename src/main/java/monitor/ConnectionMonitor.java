/*
 * Eagerly created process-wide singleton that forwards binding to the caller's Context and keeps
 * no record of the connections it has bound.
 */
package monitor;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Binds and unbinds service connections for the whole process. */
public final class ConnectionMonitor {
    private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

    private ConnectionMonitor() {
    }

    public static ConnectionMonitor getInstance() {
        return INSTANCE;
    }

    public boolean bind(Context context, String tag, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    /**
     * Context.unbindService throws IllegalArgumentException for a connection that is not bound, so
     * pass only a connection that bind accepted.
     */
    public void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
