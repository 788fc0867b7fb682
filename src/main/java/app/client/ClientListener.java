/*
 * Connection listener that also receives a failure status together with its API and reconnect
 * flag.
 */
package app.client;

import app.api2.Api;
import app.api2.ApiClient;
import api.availability.Status2;

public interface ClientListener extends ApiClient.ConnectionListener {
    void onConnectionChanged(Status2 connectionResult, Api<?> api, boolean forceReconnect);
}
