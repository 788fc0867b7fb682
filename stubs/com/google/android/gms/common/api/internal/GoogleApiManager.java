package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import api.availability.ApiAvailability;
import api.availability.Status2;
import app.api2.Api;
import app.api2.ApiClient;
import app.api2.GoogleApi;
import app.client.ApiKey;
import app.connection.AvailabilityCache;

/**
 * Stands in for Play services' GoogleApiManager: one connected client per GoogleApi key, made on
 * the first call; calls wait until it is connected and fail with its connection failure.
 * Members under the names callers use: h(Context) the instance, k() a new instance id,
 * f(api, reason, call) runs a call, a_2 the per-API entry (its client's listener).
 */
public final class GoogleApiManager {
    private static GoogleApiManager instance;
    private final Context context;
    private final AvailabilityCache availabilityCache = new AvailabilityCache(ApiAvailability.getSharedInstance());
    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<ApiKey<?>, a_2<?>> entries = new HashMap<>();

    private GoogleApiManager(Context context) {
        this.context = context;
    }

    public static synchronized GoogleApiManager h(Context context) {
        if (instance == null) {
            instance = new GoogleApiManager(context.getApplicationContext());
        }
        return instance;
    }

    public int k() {
        return nextId.getAndIncrement();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <O extends Api.ApiOptions> void f(GoogleApi<O> api, int reason, ApiMethodImpl<?, ?> call) {
        a_2<O> entry;
        synchronized (entries) {
            entry = (a_2<O>) entries.get(api.getKey());
            if (entry == null) {
                entry = new a_2<>(api);
                entries.put(api.getKey(), entry);
            }
        }
        // Runs the call on the caller's thread; Play services' GoogleApiManager posts it to its
        // own handler thread and handles it there.
        entry.run((ApiMethodImpl) call);
    }

    public final class a_2<O extends Api.ApiOptions> implements ApiClient.ConnectionListener, ApiClient.ResultCallbacks {
        private final Api.Client client;
        private final Queue<ApiMethodImpl<?, Api.Client>> pending = new ArrayDeque<>();

        a_2(GoogleApi<O> api) {
            this.client = api.createClient(api.getLooper(), this);
        }

        synchronized void run(ApiMethodImpl<?, Api.Client> call) {
            if (client.isConnected()) {
                call.run(client);
                return;
            }
            pending.add(call);
            if (client.isConnectingOrConnected()) {
                return;
            }
            int code = availabilityCache.getAvailability(context, client);
            if (code != 0) {
                onConnectionFailed(new Status2(code, null));
                return;
            }
            client.connect(result -> {
                if (result.isSuccess()) {
                    client.getRemoteService(null, Collections.emptySet());
                } else {
                    onConnectionFailed(result);
                }
            });
        }

        @Override
        public synchronized void onConnected(Bundle connectionHint) {
            while (!pending.isEmpty()) {
                pending.remove().run(client);
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }

        @Override
        public synchronized void onConnectionFailed(Status2 result) {
            while (!pending.isEmpty()) {
                pending.remove().setFailedResult(new Status(result.getStatusCode()));
            }
        }
    }
}
