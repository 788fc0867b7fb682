/*
 * Builds a SignInClient for the sign-in Api and passes through the context, looper, settings and
 * listeners it is given. The options object must be an AuthOptions or null: null falls back to
 * AuthOptions.DEFAULT, and any other type fails the cast with ClassCastException.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import app.api2.Api;
import app.api2.ApiClient;
import app.connection.ClientSettings;
import app.signin.SignInClient;

final class AuthClientFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object optionsObj, ApiClient.ConnectionListener listener, ApiClient.ResultCallbacks callbacks) {
        AuthOptions options = (AuthOptions) optionsObj;
        if (options == null) {
            options = AuthOptions.DEFAULT;
        }
        // Every client built here gets true as its third constructor argument.
        return new SignInClient(context, looper, true, settings, options, listener, callbacks);
    }
}
