/*
 * Connects an AuthClient and runs one sign-in, reporting the outcome to a ConnectCallback. connect
 * builds a fresh client from the client builder, stores the callbacks, then either connects the
 * client or posts a ConnectRunnable when there are no required scopes. Once connected, onConnected
 * starts sign-in with this object as the callback. onResponse posts each response to the handler
 * through DispatchTask, so handleSignInResponse runs on the handler's thread. It reports success
 * or failure and then disconnects the client, so connect must come before any of these callbacks.
 */
package app.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.api2.Api;
import app.api2.ApiClient;
import app.auth.AuthApi;
import app.auth.AuthClient;
import app.auth.AuthOptions;
import api.availability.Status2;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.connection.ServiceResponse;
import app.location.TextHelper;
import app.signin.EmptySignInCallbacks;
import app.signin.SignInResponse;
import strings.StringTable;

public final class ApiClientImpl extends EmptySignInCallbacks implements ApiClient.ConnectionListener, ApiClient.ResultCallbacks {
    /**
     * Set once in the static block from AuthApi.clientBuilder; if that block throws a
     * CallbackException it stays null, and the three-argument constructor passes that null on.
     */
    private static Api.ClientBuilder<? extends AuthClient, AuthOptions> defaultClientBuilder;
    private final Context context;
    private final Handler handler;
    private final Api.ClientBuilder<? extends AuthClient, AuthOptions> clientBuilder;
    private AuthClient client;
    private ClientSettings clientSettings;
    private Set<Scope> scopes;
    /**
     * Assigned by connect and read by handleSignInResponse and onConnectionFailed; it is null
     * until connect has run.
     */
    ConnectCallback callbacks;

    static {
        try{
            defaultClientBuilder = AuthApi.clientBuilder;
        } catch(CallbackException e){
        }
    }

    public ApiClientImpl(Context context, Handler handler, ClientSettings settings) {
        this(context, handler, settings, ApiClientImpl.defaultClientBuilder);
    }

    public ApiClientImpl(final Context context, final Handler handler, final ClientSettings clientSettings, final Api.ClientBuilder<? extends AuthClient, AuthOptions> clientBuilder) {
        this.context = context;
        this.handler = handler;
        int n = TextHelper.nextRandomPositive();
        // Rejects null settings, with a message taken from StringTable and TextHelper; the next
        // line dereferences the settings as well.
        this.clientSettings = Preconditions.checkNotNull(clientSettings, TextHelper.transform((n * 3 % n != 0)?StringTable.lookup(122,""):"", 16));
        // Scopes are read once here; connect later uses them to choose between connecting the
        // client and posting a ConnectRunnable.
        this.scopes = clientSettings.getRequiredScopes();
        this.clientBuilder = clientBuilder;
    }

    // Entry point used by DispatchTask on the handler thread.
    static void deliverResponse(final ApiClientImpl c, final SignInResponse signInResponse) {
        try{
            c.handleSignInResponse(signInResponse);
        } catch(CallbackException e){
            return;
        }
    }

    /**
     * Checks two levels of result: first the overall sign-in connection result, then the
     * account-resolution result inside it, and calls exactly one callback method for the outcome.
     */
    final void handleSignInResponse(SignInResponse signInResponse) {
        Status2 connectionResult = signInResponse.getConnectionResult();
        if (connectionResult.isSuccess()) {
            ServiceResponse resolveAccount = signInResponse.getResolveAccount();
            String flag = "0";
            // parseInt of "0" yields zero, so the else branch runs and accountResult comes from
            // the resolved account.
            int parsed = Integer.parseInt("0");
            ApiClientImpl target = null;
            Status2 accountResult;
            if (parsed != 0) {
                resolveAccount = null;
                accountResult = null;
            } else {
                accountResult = resolveAccount.getConnectionResult();
            }
            // On a failed account resolution it builds a message from a prefix plus the status
            // text, logs it through Log.wtf, then reports the account result as a failure.
            if (!accountResult.isSuccess()) {
                int sample = TextHelper.nextRandomPositive();
                String tag;
                if (sample * 5 % sample == 0) {
                    tag = "";
                } else {
                    tag = StringTable.lookup(22, "");
                }
                int parsedTag = Integer.parseInt("0");
                int step = 6;
                String pending = "0";
                int stage;
                String marker;
                if (parsedTag != 0) {
                    marker = "0";
                    stage = 4;
                } else {
                    tag = TextHelper.transform(tag, 6);
                    stage = 7;
                    marker = "0";
                }
                int offset = 0;
                String resultText;
                if (stage != 0) {
                    resultText = String.valueOf(accountResult);
                    marker = "0";
                    stage = 0;
                } else {
                    stage += 10;
                    resultText = null;
                }
                String resultCopy;
                int extraLength;
                if (Integer.parseInt(marker) != 0) {
                    stage += 7;
                    resultCopy = null;
                    extraLength = 0;
                } else {
                    extraLength = 48;
                    resultCopy = String.valueOf(resultText);
                    stage += 15;
                    marker = "0";
                }
                StringBuilder sb;
                if (stage != 0) {
                    // Capacity is 48 plus the length of the status text; for example, a
                    // 20-character status text gives a builder of 68 characters.
                    int capacity = extraLength + resultCopy.length();
                    sb = new StringBuilder(capacity);
                    marker = "0";
                } else {
                    sb = null;
                }
                int parsedPrefix = Integer.parseInt(marker);
                int prefixSample = 1;
                int multiplier;
                int divisor;
                if (parsedPrefix != 0) {
                    multiplier = 1;
                    divisor = 1;
                } else {
                    prefixSample = TextHelper.nextRandomPositive();
                    multiplier = 2;
                    divisor = prefixSample;
                }
                String prefix;
                if (prefixSample * multiplier % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringTable.lookup(7, "");
                }
                String messageFlag;
                if (Integer.parseInt("0") != 0) {
                    messageFlag = "0";
                } else {
                    prefix = TextHelper.transform(prefix, 2107);
                    step = 14;
                    messageFlag = "0";
                }
                // step was set to 14 just above, so the prefix and status text are appended.
                if (step != 0) {
                    sb.append(prefix);
                    sb.append(resultText);
                    messageFlag = "0";
                } else {
                    offset = step + 11;
                }
                String message;
                Exception error;
                if (Integer.parseInt(messageFlag) != 0) {
                    offset += 4;
                    message = null;
                    error = null;
                    pending = messageFlag;
                } else {
                    message = sb.toString();
                    // A new Exception is passed only so that Log.wtf records a stack trace at this
                    // point.
                    error = new Exception();
                    offset += 12;
                }
                // offset is 12 by now, so the log call runs and target becomes this; flag stays
                // "0", so onFailure fires below.
                if (offset != 0) {
                    Log.wtf(tag, message, error);
                    target = this;
                } else {
                    flag = pending;
                }
                if (Integer.parseInt(flag) == 0) {
                    target.callbacks.onFailure(accountResult);
                }
            } else {
                // Success hands over the resolved service along with the scopes captured at
                // construction.
                this.callbacks.onSuccess(resolveAccount.getService(), this.scopes);
            }
        } else {
            this.callbacks.onFailure(connectionResult);
        }

        // Runs on every path after the callback. It relies on client having been set by connect.
        this.client.disconnect();
    }

    /**
     * Any existing client is disconnected before a new one replaces it, so one instance drives at
     * most one client at a time.
     */
    public final void connect(ConnectCallback callbacks) {
        Api.Client previous = this.client;
        if (previous != null) {
            previous.disconnect();
        }
        ClientSettings settings = this.clientSettings;
        String flag = "0";
        int parsed = Integer.parseInt("0");
        String pending = "0";
        AuthClient fallback = null;
        int step;
        String marker;
        Integer sessionId;
        if (parsed != 0) {
            step = 12;
            marker = "0";
            sessionId = null;
        } else {
            // The session id is this object's identity hash; it is written into the settings
            // before the client is built, so the builder receives it.
            sessionId = System.identityHashCode(this);
            marker = "0";
            step = 3;
        }
        int offset = 0;
        ApiClientImpl owner;
        ApiClientImpl target;
        if (step != 0) {
            settings.setClientSessionId(sessionId);
            owner = this;
            target = owner;
            marker = "0";
            step = 0;
        } else {
            step += 7;
            owner = null;
            target = null;
        }
        Api.ClientBuilder builder;
        Context builderContext;
        if (Integer.parseInt(marker) != 0) {
            step += 6;
            builder = null;
            builderContext = null;
        } else {
            builder = owner.clientBuilder;
            builderContext = this.context;
            step += 9;
            marker = "0";
        }
        Looper looper;
        if (step != 0) {
            looper = this.handler.getLooper();
            marker = "0";
        } else {
            offset = step + 13;
            looper = null;
        }
        ApiClientImpl settingsOwner;
        ClientSettings buildSettings;
        if (Integer.parseInt(marker) != 0) {
            offset += 11;
            settingsOwner = null;
            pending = marker;
            buildSettings = null;
        } else {
            buildSettings = this.clientSettings;
            offset += 7;
            settingsOwner = this;
        }
        ApiClientImpl listener;
        AuthOptions signInOptions;
        if (offset != 0) {
            signInOptions = settingsOwner.clientSettings.getSignInOptions();
            listener = this;
        } else {
            flag = pending;
            signInOptions = null;
            listener = null;
        }
        // flag is "0", so the builder is always used, with the context, the handler's looper, the
        // settings, the sign-in options and this object as both listeners; a null builder fails
        // here.
        target.client = Integer.parseInt(flag) == 0 ? (AuthClient) builder.buildClient(builderContext, looper, buildSettings, signInOptions, listener, this) : fallback;
        // Callbacks are stored before connecting, because connection events can arrive as soon as
        // connect is called.
        this.callbacks = callbacks;
        Set<Scope> requiredScopes = this.scopes;
        // With non-empty scopes the client connects, and onConnected later triggers signIn; with
        // null or empty scopes no connection is made and a ConnectRunnable is posted to the
        // handler instead.
        if (requiredScopes != null && !requiredScopes.isEmpty()) {
            this.client.connect();
            return;
        }
        this.handler.post(new ConnectRunnable(this));
    }

    public final AuthClient getClient() {
        return this.client;
    }

    /**
     * Does nothing when connect has never built a client.
     */
    public final void disconnect() {
        if(this.client != null) {
            this.client.disconnect();
        }
    }

    @Override
    public final void onResponse(SignInResponse r) {
        try{
            this.handler.post(new DispatchTask(this, r));
        } catch(CallbackException e){
            return;
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try{
            this.client.disconnect();
        } catch(CallbackException e){
            return;
        }
    }

    @Override 
    public final void onConnected(Bundle bundle) {
        try{
            this.client.signIn(this);
        } catch(CallbackException e){
            return;
        }
    }

    @Override
    public final void onConnectionFailed(Status2 connectionResult) {
        try{
            this.callbacks.onFailure(connectionResult);
        } catch(CallbackException e){
            return;
        }
    }
}
