/*
 * Backs an Api with a builder that never yields a client. buildClient throws NoSuchMethodError, a
 * JDK Error that the UnsupportedClientException catch cannot match, so the error propagates to
 * whoever asked for the client.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import app.api2.Api;
import app.api2.ApiClient;
import app.connection.ClientSettings;

final class NullClientFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient.ConnectionListener listener, ApiClient.ResultCallbacks callbacks) {
        try {
            throw new NoSuchMethodError();
        } catch (UnsupportedClientException ex) {
            return null;
        }
    }
}
