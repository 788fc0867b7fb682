/*
 * Builds the location service client on request: buildClient passes the context, looper,
 * connection listener, result callbacks and client settings to a new LocationServiceClient,
 * together with a name string produced by TextHelper.decode.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import app.api2.Api;
import app.api2.ApiClient;
import app.connection.ClientSettings;
import app.location2.LocationServiceClient;

import strings.StringTable;

final class LocationClientFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionListener connectionListener, ApiClient.ResultCallbacks resultCallbacks) {
        // The seed is 1 to 75 here, so seed * 2 % seed is zero and the conditional takes its first
        // operand.
        int seed = TextHelper.nextRandomPositive();
        return new LocationServiceClient(context, looper, connectionListener, resultCallbacks, TextHelper.decode(seed * 2 % seed == 0 ? "" : StringTable.lookup(1, ""), 4), clientSettings);
    }
}
