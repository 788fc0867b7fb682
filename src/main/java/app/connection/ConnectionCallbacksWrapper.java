/*
 * Adapts an ApiClient.ConnectionListener to ServiceClient.ConnectionEvents by forwarding
 * suspension and connection events. Any RemoteCallFailure the listener throws is discarded, so it
 * never reaches the caller.
 */
package app.connection;

import android.os.Bundle;

import app.api2.ApiClient;

final class ConnectionCallbacksWrapper implements ServiceClient.ConnectionEvents {
    private final ApiClient.ConnectionListener callbacks;

    ConnectionCallbacksWrapper(ApiClient.ConnectionListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        try {
            this.callbacks.onConnectionSuspended(i);
        } catch (RemoteCallFailure failure) {

        }
    }

    @Override
    public final void onConnectionInfo(Bundle bundle){
        try {
            this.callbacks.onConnected(bundle);
        } catch (RemoteCallFailure failure) {

        }
    }
}
