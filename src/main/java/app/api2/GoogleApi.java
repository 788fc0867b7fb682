/*
 * GoogleApi ties one Api to an application Context and a Looper and sends work through a
 * GoogleApiManager obtained for that context. The constructor checks that context, api and looper
 * are non-null, derives an ApiKey from the Api, and takes its instance id from the manager.
 * enqueue hands method objects to the manager with reason 1. createClient builds ClientSettings
 * from the options' account and scopes, then asks the Api's ClientBuilder for a Client on the
 * given looper.
 */
package app.api2;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.util.Collections;
import java.util.Set;

import app.client.ApiKey;
import app.client.ConnectionClient;
import app.client.ConnectionHelper;
import app.client.LooperApi;
import app.client.ApiClientImpl;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.location.TextHelper;
import strings.StringTable;

public class GoogleApi<O extends Api.ApiOptions>  {

    private final Context context;
    private final Api<O> api;
    private final O options;
    private final Looper looper;
    private final ApiKey<O> apiKey;
    private final ApiClient lifecycle;

    protected final GoogleApiManager manager;

    private final ConnectionHelper helper;
    private final int instanceId;

    protected GoogleApi(Context c, Api<O> api, Looper looper) {
        int rand = StringTable.nextRandomPositive();
        Preconditions.checkNotNull(c,
                StringTable.decode(5, rand * 4 % rand != 0 ? TextHelper.transform("", 111) : ""));
        int rand2 = StringTable.nextRandomPositive();
        Preconditions.checkNotNull(api,
                StringTable.decode(107,
                rand2 * 2 % rand2 == 0 ? ""
                : StringTable.decode(14, "")));
        int rand3 = StringTable.nextRandomPositive();
        Preconditions.checkNotNull(looper,
                StringTable.decode(89,
                rand3 * 4 % rand3 == 0 ? ""
                : TextHelper.transform("", 108)));
        // Keeps the application context, not the one passed in; all later uses, including the
        // manager lookup and package names, read this field.
        this.context = c.getApplicationContext();
        this.api = api;
        // The field is final and set to null here, so the instanceof tests in
        // createClientSettingsBuilder and the options passed to buildClient see null.
        this.options = null;
        this.looper = looper;
        // The key is derived from the Api alone; AvailabilityException looks results up by this
        // key.
        this.apiKey = ApiKey.of(api);
        this.lifecycle = new LooperApi<>(this);
        this.manager = GoogleApiManager.h(this.context);
        this.instanceId = this.manager.k();
        this.helper = new ConnectionClient();
    }

    /**
     * Calls q on the method object first, then passes this instance, the reason and the object to
     * the manager, and returns the same object it was given.
     */
    private final <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T execute(int reason, T t) {
        t.q();
        int parseInt = Integer.parseInt("0");
        GoogleApiManager manager = null;
        GoogleApi api;
        // parseInt("0") is 0, so manager is this.manager and api is this before the call below.
        if (parseInt != 0) {
            api = null;
        } else {
            manager = this.manager;
            api = this;
        }
        manager.f(api, reason, t);
        return t;
    }

    /**
     * Submits with reason 1; an ApiCallException makes it return null, not the method object.
     */
    public <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T enqueue(T t) {
        try {
            return this.execute(1, t);
        } catch (ApiCallException e) {
            return null;
        }
    }

    public final Api<O> getApi() {
        return this.api;
    }

    public final int getInstanceId(){
        return this.instanceId;
    }

    /**
     * The account comes from the sign-in account when the options supply a non-null one, otherwise
     * from HasAccountOptions, otherwise null. The scopes are that sign-in account's granted
     * scopes, or an empty set. The real client package name is the context's class name, since
     * parseInt("0") is 0, and the client package name is the context's package name.
     */
    protected ClientSettings.Builder createClientSettingsBuilder()  {
        ClientSettings.Builder builder = new ClientSettings.Builder();
        String s = null;
        GoogleSignInAccount signInAccount;
        Account account;
        if (options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions
                && (signInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options).getSignInAccount()) != null) {
            account = signInAccount.getAccount();
        } else {
            account = options instanceof Api.ApiOptions.HasAccountOptions ? ((Api.ApiOptions.HasAccountOptions) options).getAccount() : null;
        }
        ClientSettings.Builder builder2 = builder.setAccount(account);
        GoogleSignInAccount signInAccount2;
        Set<Scope> scopes;
        if (options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions
                && (signInAccount2 = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options).getSignInAccount()) != null) {
            scopes = signInAccount2.getGrantedScopes();
        } else {
            scopes = Collections.emptySet();
        }
        return builder2.addScopes(scopes).setRealClientPackageName(Integer.parseInt("0") == 0 ? context.getClass().getName() : s).setClientPackageName(context.getPackageName());
    }

    public Looper getLooper() {
        return this.looper;
    }

    /**
     * Builds the settings, then gets the builder through Api.getBuilder, which runs its state
     * check. The callbacks object goes in as both the connection listener and the result
     * callbacks, and the client is built with the stored application context.
     */
    public Api.Client createClient(Looper looper, GoogleApiManager.a_2<O> callbacks) {
        ClientSettings.Builder settingsBuilder = createClientSettingsBuilder();
        int parseInt = Integer.parseInt("0");
        GoogleApi<O> owner = null;
        int n;
        GoogleApi<O> self;
        ClientSettings settings;
        // parseInt("0") is 0, so settings are built, n is 3 and self is this; the non-zero n then
        // sets clientBuilder and owner.
        if (parseInt != 0) {
            n = 9;
            self = null;
            settings = null;
        } else {
            settings = settingsBuilder.build();
            n = 3;
            self = this;
        }
        Api.ClientBuilder<?, O> clientBuilder;
        if (n != 0) {
            clientBuilder = self.api.getBuilder();
            owner = this;
        } else {
            clientBuilder = null;
        }
        return clientBuilder.buildClient(owner.context, looper, settings, options, callbacks, callbacks);
    }

    /**
     * Uses the caller's context and handler but the same settings as createClient; an
     * ApiCallException makes it return null.
     */
    public ApiClientImpl createSyncClient(Context c, Handler handler) {
        try {
            return new ApiClientImpl(c, handler, createClientSettingsBuilder().build());
        } catch (ApiCallException e) {
            return null;
        }
    }

    public final ApiKey<O> getKey() {
        return this.apiKey;
    }
}
