/*
 * Holds the static Api definitions used for sign-in. The static block builds two Scope objects and
 * two Api instances, each named by a TextHelper result. apiClientKey ties clientBuilder, which
 * turns AuthOptions into SignInClient instances, to the signInRequests key, and tokenClientKey
 * ties nullClientBuilder to signOutRequests. Everything is created once, when the class is first
 * loaded, in the order the block lists it.
 */
package app.auth;

import app.api2.Api;
import app.location.TextHelper;
import app.signin.SignInClient;
import strings.StringTable;
import com.google.android.gms.common.api.Scope;

public final class AuthApi {
    private static final Api.ClientKey<SignInClient> signInRequests = new Api.ClientKey<SignInClient>();
    private static final Api.ClientKey<SignInClient> signOutRequests = new Api.ClientKey<SignInClient>();
    /**
     * Public so other code can build SignInClient instances directly; it is the same builder
     * object that apiClientKey is constructed with.
     */
    public static final Api.ClientBuilder<SignInClient, AuthOptions> clientBuilder = new AuthClientFactory();
    private static final Api.ClientBuilder<SignInClient, Object> nullClientBuilder = new NullClientFactory();
    private static final Scope emailScope;
    private static final Scope profileScope;
    public static final Api<AuthOptions> apiClientKey;
    private static final Api<Object> tokenClientKey;

    static {
        int value = TextHelper.nextRandomPositive();
        emailScope = new Scope(TextHelper.transform(value * 2 % value == 0 ? "" : TextHelper.transform("", 30), -100));
        value = TextHelper.nextRandomPositive();
        profileScope = new Scope(TextHelper.transform(value * 5 % value == 0 ? "" : StringTable.lookup(12, ""), 4));
        value = TextHelper.nextRandomPositive();
        apiClientKey = new Api<AuthOptions>(TextHelper.transform(value * 3 % value != 0 ? StringTable.lookup(80, "") : "", 429), clientBuilder, signInRequests);
        value = TextHelper.nextRandomPositive();
        // Built on nullClientBuilder, so asking this Api for a client throws instead of returning
        // one.
        tokenClientKey = new Api<Object>(TextHelper.transform(value * 4 % value == 0 ? "" : TextHelper.transform("", 91), 71), nullClientBuilder, signOutRequests);
    }
}
