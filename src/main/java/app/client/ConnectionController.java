/*
 * Contract for an object that drives a connection: it reacts to suspension, failure, sign-in
 * success and start, reports whether it is connected now, executes API tasks, and takes per-API
 * results with a reconnect flag.
 */
package app.client;

import android.os.Bundle;

import app.api2.Api;
import app.api2.Result;
import api.availability.Status2;

public interface ConnectionController {
    void onConnectionSuspended(int cause);

    boolean isConnectedNow();

    void onConnectionFailed();

    <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T task);

    void onSignInSuccess(Bundle bundle);

    void onStart();

    void onResultAvailable(Status2 connectionResult, Api<?> api, boolean forceReconnect);
}
