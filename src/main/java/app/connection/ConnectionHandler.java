/*
 * Dispatches connection events to registered listeners and result callbacks on the handler's
 * looper thread, guarding the lists with one lock. Each notify method snapshots a list, then walks
 * it only while the connected flag stays set and the generation counter is unchanged, so
 * markDisconnected stops a running dispatch. A listener registered while the host reports
 * connected is queued as message 1, and handleMessage delivers onConnected later after rechecking
 * the same conditions. Nothing is delivered unless markConnected has been called since the last
 * markDisconnected.
 */
package app.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.api2.ApiClient;
import api.availability.Status2;
import codec.StringCodec;
import handler.CallbackHandler;
import strings.StringTable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionHandler implements Handler.Callback {
    private final Handler handler;
    private final ArrayList<ApiClient.ConnectionListener> connectionListeners = new ArrayList<>();
    /**
     * Listeners that notifyConnectionSuccess skips; it requires this list to be empty on entry and
     * clears it on exit.
     */
    private final ArrayList<ApiClient.ConnectionListener> pendingListeners = new ArrayList<>();
    private final ArrayList<ApiClient.ResultCallbacks> connectionCallbacks = new ArrayList<>();
    private volatile boolean connected = false;
    // Bumped on every disconnect so that a dispatch loop started earlier stops early.
    private final AtomicInteger generation = new AtomicInteger(0);
    /**
     * Set while a connect or suspend dispatch runs; notifyConnectionSuccess refuses to start while
     * it is set.
     */
    private boolean dispatching = false;
    private final Object lock = new Object();
    private final ClientHost clientHost;

    public ConnectionHandler(Looper looper, ClientHost provider) {

        this.clientHost = provider;
        handler = new CallbackHandler(looper, this);
    }

    public final void markDisconnected() {
        try {
            connected = false;
            generation.incrementAndGet();
        } catch (ConnectionHandlerException e) {
        }
    }

    public final void markConnected() {
        try {
            connected = true;
        } catch (ConnectionHandlerException e) {
        }
    }

    public final void notifyConnectionFailed(Status2 status) {

        ArrayList<ApiClient.ResultCallbacks> stopped;
        int gen;

        // Must run on the handler's looper thread, the same thread that handles message 1.
        Preconditions.checkHandlerThread(handler, StringTable.lookup(1311, ""));

        // Drops any queued deferred onConnected deliveries (message 1) before dispatching.
        handler.removeMessages(1);

        synchronized (lock) {
            // Iterates over a copy so callbacks may register or unregister during dispatch; the
            // contains check below skips any removed meanwhile.
            stopped = new ArrayList<>(connectionCallbacks);
            gen = generation.get();

            int N = stopped.size();
            for (int i = 0; i < N; ++i) {
                ApiClient.ResultCallbacks callback = stopped.get(i);
                // Stops the whole dispatch, delivering to no further callbacks, once the handler
                // is marked disconnected or a disconnect has bumped the generation.
                if (!connected || generation.get() != gen) {
                    return;
                }
                if (connectionCallbacks.contains(callback)) {
                    callback.onConnectionFailed(status);
                }

            }
        }
    }


    public final void notifyConnectionSuccess(Bundle data) {
        Preconditions.checkHandlerThread(handler, StringCodec.decode("", 3));

        synchronized (lock) {

            Preconditions.checkState(!dispatching);

            handler.removeMessages(1);

            dispatching = true;

            Preconditions.checkState(pendingListeners.size() == 0);

            // The snapshot and captured generation let a markDisconnected made inside a callback
            // end the loop at the next listener.
            ArrayList<ApiClient.ConnectionListener> tempListeners = new ArrayList<>(connectionListeners);
            int gen = generation.get();
            int N = tempListeners.size();
            int i = 0;
            while (i < N) {
                Object in =  tempListeners.get(i);

                ApiClient.ConnectionListener listener = (ApiClient.ConnectionListener) in;
                // Also requires the host to report connected, unlike the suspend path.
                if (!connected || !clientHost.isConnected() || generation.get() != gen) {
                    break;
                }
                if (!pendingListeners.contains(listener)) {
                    listener.onConnected(data);
                }
                ++i;
            }
            pendingListeners.clear();
            dispatching = false;
        }
    }

    public final void notifyConnectionSuspended(int cause) {
        Preconditions.checkHandlerThread(handler, StringCodec.decode("", 5));

        handler.removeMessages(1);

        synchronized (lock) {
            // Marks dispatch in progress so that a nested notifyConnectionSuccess from a listener
            // fails its state check.
            dispatching = true;
            ArrayList<ApiClient.ConnectionListener> copy = new ArrayList<>(connectionListeners);
            int previousGeneration = generation.get();
            int N = copy.size();
            int i = 0;
            while (i < N) {
                Object in =  copy.get(i);

                ApiClient.ConnectionListener item = (ApiClient.ConnectionListener) in;
                if (!connected || generation.get() != previousGeneration) {
                    break;
                }
                // Skips listeners no longer in the live list.
                if (connectionListeners.contains(item)) {
                    item.onConnectionSuspended(cause);
                }
                ++i;
            }
            pendingListeners.clear();
            dispatching = false;
        }
    }

    public final void registerConnectionListener(ApiClient.ConnectionListener connectionListener) {
        Preconditions.checkNotNull(connectionListener);
        synchronized (lock) {
            // A duplicate registration is logged and not added, but the delivery below is still
            // scheduled.
            if (connectionListeners.contains(connectionListener)) {
                Log.w(StringCodec.decode("", 43), StringCodec.decode("", 1007) + connectionListener
                        + StringCodec.decode("", 5));

            } else {
                connectionListeners.add(connectionListener);
            }
        }
        // Already connected: deliver onConnected to the new listener through the handler.
        if (clientHost.isConnected()) {
            // Message 1 carries the listener; handleMessage delivers it later on the looper
            // thread, after this method returns.
            handler.sendMessage(handler.obtainMessage(1, connectionListener));
        }
    }

    public final void registerConnectionCallbacks(ApiClient.ResultCallbacks listener) {
        Preconditions.checkNotNull(listener);

        synchronized (lock) {

            if (connectionCallbacks.contains(listener)) {

                Log.w(StringCodec.decode("", 118), StringCodec.decode("", 627) + listener
                        + StringCodec.decode("", 184));
            } else {
                connectionCallbacks.add(listener);
            }
        }
    }

    public final void unregisterConnectionCallbacks(ApiClient.ResultCallbacks listener) {
        Preconditions.checkNotNull(listener);

        synchronized (lock) {


            if (!connectionCallbacks.remove(listener)) {
                Log.w(StringCodec.decode("", 893), StringCodec.decode("", 94) + listener
                            + StringCodec.decode("", 116));

            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ApiClient.ConnectionListener conn = (ApiClient.ConnectionListener) msg.obj;
            synchronized (lock) {
                // Rechecks state at delivery time, so a disconnect or removal between registering
                // and now cancels the callback.
                if (connected && clientHost.isConnected() && connectionListeners.contains(conn)) {
                    // The bundle comes from the host rather than from any earlier connect event.
                    conn.onConnected(clientHost.getAdditionalArgs());
                }

            }
            return true;
        }
        // Any other message code is unexpected; it is reported with a stack trace and left
        // unhandled.
        Log.wtf(StringCodec.decode("", 148),
                StringCodec.decode("", 129) + msg.what
        ,  new Exception());

        return false;
    }

    /**
     * Supplies live connection state and the bundle for late onConnected calls; it is queried
     * under the lock during dispatch.
     */
    public interface ClientHost {

        boolean isConnected();

        Bundle getAdditionalArgs();
    }

}
