/*
 * OkHttp interceptor that adds a header holding HTTP Basic credentials, built once from the
 * username and password, and leaves requests that already carry the checked header untouched.
 */
package app.network;

import java.io.IOException;

import app.location.TextHelper;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private String credentials;

    public HeaderInterceptor(String username, String password) {
        // Credentials.basic encodes the username and password into one value up front, so each
        // request reuses the same string.
        credentials = Credentials.basic(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int seed = TextHelper.seed();
        // Requests that already carry the header pass through unchanged.
        if (!request.headers(TextHelper.decode(seed * 4 % seed == 0 ? "" : TextHelper.decode("", 97), 158)).isEmpty()) {
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        int headerSeed = TextHelper.seed();
        String headerName = TextHelper.decode(
                headerSeed * 4 % headerSeed == 0 ? "" : TextHelper.decode("", 112), 5);
        // header() replaces any existing value under that name instead of adding a second one.
        return chain.proceed(builder.header(headerName, credentials).build());
    }
}
