package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

import api.availability.ApiAvailability;
import api.availability.Status2;
import app.api2.Api;
import app.api2.ApiClient;
import app.api2.Result;
import app.auth.AuthClient;
import app.auth.AuthOptions;
import app.client.ClientListener;
import app.client.ForwardingCallbacks;
import app.connection.AvailabilityCache;
import app.connection.ClientSettings;

/**
 * Stands in for Play services' GoogleApiClientImpl, the client that ApiClient.Builder builds.
 * connect() checks that the host is available for each API client and connects it; once every
 * client is connected the enqueued calls run on their clients and the connection listeners hear
 * onConnected; a failure disconnects, fails the enqueued calls and reaches the failed listeners.
 * o(clients, flag) is the sign-in mode: 3 when no client requires sign-in, else 2 or 1 by the flag.
 */
public final class y_2 extends ApiClient implements ClientListener {
    private final Context context;
    private final Lock lock;
    private final Looper looper;
    private final ClientSettings settings;
    private final ApiAvailability availability;
    private final AvailabilityCache availabilityCache;
    private final List<ConnectionListener> connectionListeners;
    private final List<ResultCallbacks> failedListeners;
    private final Map<Api.AnyClientKey<?>, Api.Client> clients;
    private final int signInMode;
    private final Queue<ApiMethodImpl<?, ?>> pending = new ArrayDeque<>();
    private boolean connecting;

    /**
     * optionalApis is ignored: any one client's unavailability or failure fails the whole
     * connection, whereas in Play services a failure of an API added with addApiIfAvailable leaves
     * the other APIs connected.
     */
    public y_2(Context context, Lock lock, Looper looper, ClientSettings settings, ApiAvailability availability,
            Api.ClientBuilder<? extends AuthClient, AuthOptions> signInBuilder, Map<Api<?>, Boolean> optionalApis,
            List<ConnectionListener> connectionListeners, List<ResultCallbacks> failedListeners,
            Map<Api.AnyClientKey<?>, Api.Client> clients, int autoManageId, int signInMode,
            ArrayList<ForwardingCallbacks> callbacks, boolean flag) {
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.settings = settings;
        this.availability = availability;
        this.availabilityCache = new AvailabilityCache(availability);
        this.connectionListeners = new ArrayList<>(connectionListeners);
        this.failedListeners = new ArrayList<>(failedListeners);
        this.clients = clients;
        this.signInMode = signInMode;
        for (ForwardingCallbacks forwarding : callbacks) {
            forwarding.setDelegate(this);
        }
    }

    public static int o(Collection<Api.Client> clients, boolean flag) {
        for (Api.Client client : clients) {
            if (client.isSignInRequired()) {
                return flag ? 2 : 1;
            }
        }
        return 3;
    }

    @Override
    public void connect() {
        lock.lock();
        try {
            if (connecting || isConnected()) {
                return;
            }
            connecting = true;
            availabilityCache.clearCache();
            for (Api.Client client : clients.values()) {
                int code = availabilityCache.getAvailability(context, client);
                if (code != 0) {
                    onConnectionChanged(new Status2(code, availability.getErrorPendingIntent(context, code, 0)), null, false);
                    return;
                }
            }
            for (Api.Client client : clients.values()) {
                client.connect(result -> {
                    if (result.isSuccess()) {
                        client.getRemoteService(null, settings.getAllScopes());
                    } else {
                        onConnectionChanged(result, null, false);
                    }
                });
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            connecting = false;
            for (Api.Client client : clients.values()) {
                client.disconnect();
            }
            failPending(Status.RESULT_CANCELED);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean isConnected() {
        lock.lock();
        try {
            for (Api.Client client : clients.values()) {
                if (!client.isConnected()) {
                    return false;
                }
            }
            return !clients.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void addStatusListener(ResultCallbacks listener) {
        failedListeners.add(listener);
    }

    @Override
    public void removeStatusListener(ResultCallbacks listener) {
        failedListeners.remove(listener);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).println(signInMode);
        for (Api.Client client : clients.values()) {
            client.dump(prefix + "  ", fd, writer, args);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T enqueue(T task) {
        lock.lock();
        try {
            // The call's API is not checked against the built APIs: its client is looked up by key
            // and may be null, where Play services' GoogleApiClient throws
            // IllegalArgumentException for an API it was not built with.
            if (isConnected()) {
                ((ApiMethodImpl) task).run(clients.get(task.getClientKey()));
            } else {
                pending.add(task);
            }
            return task;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onConnected(Bundle connectionHint) {
        lock.lock();
        try {
            if (!isConnected()) {
                return;
            }
            connecting = false;
            while (!pending.isEmpty()) {
                ApiMethodImpl task = pending.remove();
                task.run(clients.get(task.getClientKey()));
            }
        } finally {
            lock.unlock();
        }
        for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnected(connectionHint);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnectionSuspended(cause);
        }
    }

    @Override
    public void onConnectionChanged(Status2 result, Api<?> api, boolean forceReconnect) {
        lock.lock();
        try {
            connecting = false;
            for (Api.Client client : clients.values()) {
                client.disconnect();
            }
            failPending(new Status(result.getStatusCode()));
        } finally {
            lock.unlock();
        }
        for (ResultCallbacks listener : new ArrayList<>(failedListeners)) {
            listener.onConnectionFailed(result);
        }
    }

    private void failPending(Status status) {
        while (!pending.isEmpty()) {
            pending.remove().setFailedResult(status);
        }
    }
}
