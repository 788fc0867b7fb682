/*
 * Adapts a ResultCallbacks into a ConnectionFailedDispatcher, forwarding each failure status
 * unchanged to its onConnectionFailed and doing nothing else.
 */
package app.connection;

import app.api2.ApiClient;
import api.availability.Status2;

final class ForwardingListener implements ServiceClient.ConnectionFailedDispatcher {
    private final ApiClient.ResultCallbacks callbacks;

    ForwardingListener(ApiClient.ResultCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void dispatchFailure( Status2 result) {
        try {
            callbacks.onConnectionFailed(result);
        } catch (ForwardingListenerException e) {
        }
    }

}
