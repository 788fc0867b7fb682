package com.google.android.gms.common.api.internal;

import api.availability.Status2;
import app.client.ClientFragment;

/**
 * Stands in for Play services' LifecycleCallback that resolves connection errors: it lives in a
 * fragment and is told when its host starts and when a client fails.
 */
public abstract class x0_2 {
    protected final ClientFragment host;

    protected x0_2(ClientFragment host) {
        this.host = host;
    }

    protected abstract void handleFailure(Status2 result, int clientId);

    protected abstract void handleStart();
}
