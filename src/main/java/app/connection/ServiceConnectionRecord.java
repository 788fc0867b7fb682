/*
 * Tracks one service binding for several ServiceConnection callers and forwards each connect and
 * disconnect event to all of them. It reads the monitor, context, handler, idle delay and
 * connections lock directly from its ServiceConnectionManager. The state field starts at 2,
 * becomes 3 when bindService starts, 1 once onServiceConnected arrives, and goes back to 2 on a
 * refused bind, unbind or disconnect. A successful bind posts a delayed handler message keyed by
 * the service identity, which either callback or unbindService cancels.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import monitor.ConnectionMonitor;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ServiceConnectionRecord implements ServiceConnection {
    private final ServiceConnectionManager client;
    private final ServiceBinder.ServiceIdentity callback;
    private final Set<ServiceConnection> connections;
    private boolean connected;
    private IBinder binder;
    private ComponentName componentName;
    private int state;

    public ServiceConnectionRecord(ServiceConnectionManager client, ServiceBinder.ServiceIdentity callback) {
        this.client = client;
        this.callback = callback;
        this.connections = new HashSet<>();
        state = 2;
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final int getState() {
        return state;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void addConnection(ServiceConnection sv, String name) {
        ConnectionMonitor monitor = client.monitor;
        Context context = client.context;
        callback.createIntent(client.context);
        // Registering only records the caller; binding starts separately through bindService.
        connections.add(sv);
    }

    public final boolean containsConnection(ServiceConnection sv) {
        return connections.contains(sv);
    }

    public final void removeConnection(ServiceConnection sv, String name) {
        ConnectionMonitor monitor = client.monitor;
        Context context = client.context;
        connections.remove(sv);
    }

    public final void bindService(String action) {
        state = 3;
        // connected reflects whether the bind request was accepted, not whether the service has
        // connected yet; that arrives later through onServiceConnected.
        boolean bound = client.monitor.bind(client.context, action, this.callback.createIntent(client.context), this, callback.getFlags());
        connected = bound;
        if (bound) {
            Handler handler = client.handler;
            Message msg = handler.obtainMessage(1, ServiceConnectionRecord.this.callback);
            // The message (what 1, object set to the identity) fires after maxIdleMs unless a
            // connection callback or unbindService removes it first.
            client.handler.sendMessageDelayed(msg, client.maxIdleMs);
        } else {
            state = 2;
            // A refused bind is still unbound, and an IllegalArgumentException from that call is
            // ignored, so the failure just leaves state 2.
            try {
                client.monitor.unbind(client.context, this);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public final void unbindService(String action) {
        client.handler.removeMessages(1, callback);
            ConnectionMonitor monitor = client.monitor;
            Context context = client.context;
            monitor.unbind(context, ServiceConnectionRecord.this);
        connected = false;
        state = 2;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName cn, IBinder iBinder) {
        // Synchronizes on the manager's connections object, the same lock onServiceDisconnected
        // takes, and clears the pending timeout message before fanning out.
        synchronized (client.connections) {
            client.handler.removeMessages(1, callback);
            binder = iBinder;
            componentName = cn;
            Iterator<ServiceConnection> connIt = connections.iterator();
                while (connIt.hasNext()) {
                    final ServiceConnection connection = connIt.next();
                    connection.onServiceConnected(cn, iBinder);
                }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName cn) {
        synchronized (client.connections) {
            client.handler.removeMessages(1, callback);
            // The binder is cleared but the component name is kept, so getComponentName still
            // reports the last service after a disconnect.
            binder = null;
            componentName = cn;
            Iterator<ServiceConnection> connIt = connections.iterator();
                while (connIt.hasNext()) {
                    final ServiceConnection connection = connIt.next();
                    connection.onServiceDisconnected(cn);
                }
            state = 2;
        }
    }
}
