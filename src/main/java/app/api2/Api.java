/*
 * Api holds a name, a ClientBuilder and a ClientKey for one API and hands them to callers such as
 * GoogleApi. The constructor passes the builder and the key to Preconditions.checkNotNull before
 * storing them, and the getters check again when read: getClientKey throws IllegalStateException
 * on a null key, and getBuilder passes whether the builder is non-null to checkState.
 * ClientBuilder extends ApiSpec, so one object backs both getSpec and getBuilder, and its
 * buildClient produces the Client used to connect. The ApiOptions subtypes let options carry an
 * Account or a GoogleSignInAccount, which GoogleApi reads when it builds ClientSettings.
 */
package app.api2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.connection.AccountService;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.connection.ServiceClient;
import app.location.TextHelper;
import strings.StringTable;
import api.availability.Feature;

public final class Api<O> {
    /**
     * Stored as given; the constructor does not check it for null.
     */
    private final String name;
    private final ClientBuilder<?, O> builder;
    private final ClientKey<?> clientKey;

    /**
     * Each failure message comes from StringTable.decode with a fallback argument. For a positive
     * rand whose product fits in an int, such as 3, 3 * 2 % 3 is 0, so the first check passes the
     * empty fallback; in the second check the same case picks the empty string from the other
     * branch.
     */
    public <C extends Client> Api(String str, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        int rand = StringTable.nextRandomPositive();
        Preconditions.checkNotNull(clientBuilder,
                StringTable.decode(11,
                rand * 2 % rand == 0 ? ""
                : StringTable.decode(12, "")));
        int rand2 = StringTable.nextRandomPositive();
        Preconditions.checkNotNull(clientKey,
                StringTable.decode(81,
                rand2 * 5 % rand2 != 0 ? TextHelper.transform("", 17)
                : ""));
        this.name = str;
        this.builder = clientBuilder;
        this.clientKey = clientKey;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the builder typed as its ApiSpec supertype, so callers see only getImpliedScopes and
     * getPriority.
     */
    public final ApiSpec<?, O> getSpec() {
        return this.builder;
    }

    /**
     * Reads the field into a local once, so the null test and the return use the same value.
     */
    public final AnyClientKey<?> getClientKey() {
        ClientKey<?> clientKey1 = this.clientKey;
        if (clientKey1 == null) {
            int rand;
            throw new IllegalStateException(StringTable.decode(3,
                    (rand = StringTable.nextRandomPositive()) * 3 % rand == 0
                    ? ""
                    : StringTable.decode(62, "")));
        }
        return clientKey1;
    }

    /**
     * Integer.parseInt("0") is 0, so the message passed to checkState is always
     * TextHelper.transform(s, 265).
     */
    public final ClientBuilder<?, O> getBuilder() {
        boolean builderFlag = this.builder != null;
        int rand = TextHelper.nextRandomPositive();
        String s;
        if (rand * 2 % rand != 0) {
            s = TextHelper.transform("", 119);
        } else {
            s = "";
        }
        Preconditions.checkState(builderFlag, Integer.parseInt("0") == 0 ? TextHelper.transform(s, 265) : s);
        return this.builder;
    }

    public abstract static class ClientBuilder<T extends Client, O> extends ApiSpec<T, O> {
        /**
         * GoogleApi.createClient passes the same callbacks object as both listener and callbacks,
         * so that object must implement both ApiClient types.
         */
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options, ApiClient.ConnectionListener listener, ApiClient.ResultCallbacks callbacks);
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    public interface ApiOptions {
        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getSignInAccount();
        }

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    /**
     * Connection contract for a built client: connect takes a failure listener, notifyConnected
     * takes a callback, and the boolean queries report connection and sign-in state.
     */
    public interface Client extends ClientBase {
        void connect(ServiceClient.ConnectionFailedListener listener);

        void disconnect();

        String getEndpointPackageName();

        Feature[] getAvailableFeatures();

        int getMinApkVersion();

        Intent getSettingsIntent();

        IBinder getBinder();

        void notifyConnected(ServiceClient.ConnectionCallback callback);

        boolean isConnected();
        boolean isConnectingOrConnected();
        boolean isSignInRequired();
        boolean requiresGooglePlayServices();

        void dump(String s, FileDescriptor fd, PrintWriter pw, String[] args);
        boolean usesAccountFromService();
        void getRemoteService(AccountService accountService, Set<Scope> scopeSet);
    }

    public interface ClientBase {
    }

    /**
     * Binds a remote service: asInterface turns an IBinder into the typed interface T, and
     * setService receives that instance together with an int code.
     */
    public interface ServiceHelper<T extends IInterface> extends ClientBase {
        String getStartServiceAction();

        String getServiceDescriptor();

        T asInterface(IBinder binder);

        void setService(int code, T service);

    }

    public static class ApiSpec<T extends ClientBase, O> {
        /**
         * Default is no implied scopes for any options, returned as an immutable empty list.
         */
        public List<Scope> getImpliedScopes(O apiOptions) {
            return Collections.emptyList();
        }

        public int getPriority() {
            // Integer.MAX_VALUE is the default priority unless a subclass overrides it.
            return 2147483647;
        }
    }

    public static class AnyClientKey<C extends ClientBase> {
    }

}
