/*
 * Defines an abstract client with connect, disconnect and status-listener operations, plus a
 * Builder that collects APIs, scopes and listeners and validates them in build(). The builder's
 * methods must all be called before build(), because build() reads their maps and lists when it
 * creates one client per API through that API's own builder. Only one API may require sign-in, and
 * build() fails if any rule is broken. Each finished client is added to a shared set held by weak
 * references, and it is handed to an auto-manage helper when an auto-manage id is set.
 */
package app.api2;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.auth.AuthApi;
import app.auth.AuthClient;
import app.auth.AuthOptions;
import app.client.ActivityHost;
import app.client.ForwardingCallbacks;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.location.TextHelper;
import api.availability.ApiAvailability;
import api.availability.Status2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.AutoManageHelper;
import com.google.android.gms.common.api.internal.y_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import android.util.ArrayMap;
import strings.StringTable;

public abstract class ApiClient {

  /**
   * Backed by a WeakHashMap, so a tracked client drops out once nothing else references it;
   * build() synchronizes on the set itself because the set is not thread-safe.
   */
  @GuardedBy("sAllClients")
  private static final Set<ApiClient> allClients = Collections.newSetFromMap(new WeakHashMap<app.api2.ApiClient, Boolean>());

  public abstract void connect();

  public abstract void disconnect();

  public abstract boolean isConnected();

  public abstract void addStatusListener(ResultCallbacks listener);

  public abstract void removeStatusListener(ResultCallbacks listener);

  /**
   * Throws UnsupportedOperationException unless a subclass overrides it; enqueue and getLooper
   * below follow the same rule.
   */
  public void reconnect(int activityId) { throw new UnsupportedOperationException(); }

  public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

  public <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Result, A>>
    T enqueue(T task)
  { throw new UnsupportedOperationException(); }

  public Looper getLooper() { throw new UnsupportedOperationException(); }

  public static final class Builder {

    private Account account;
    private View popupView;

    /**
     * The default of -1 means no auto-management; build() passes the client to the helper only for
     * values of 0 or more.
     */
    private int autoManageId = -1;
    private ActivityHost sessionManager;

    private final Context context;

    private final Set<Scope> requiredScopes = new HashSet<>();
    /**
     * addApi adds the same implied scopes to this set and to requiredScopes, and build() requires
     * the two sets to be equal when an API needs sign-in.
     */
    private final Set<Scope> impliedScopes = new HashSet<>();

    /**
     * Keys are iterated in build() to create the clients; addApi stores null as every value, and
     * adding the same API twice leaves a single entry.
     */
    private final Map<Api<?>, Api.ApiOptions> apiOptions = new ArrayMap<>();

    private final Map<Api<?>, ClientSettings.ScopeHolder> clientBuilders = new ArrayMap<>();

    /**
     * Passed to the internal client as its sign-in client factory.
     */
    private Api.ClientBuilder<? extends AuthClient, AuthOptions> clientFactory = AuthApi.clientBuilder;

    private final ArrayList<ConnectionListener> connectionListeners = new ArrayList<>();

    private final ArrayList<ResultCallbacks> failedListeners = new ArrayList<>();

    private final ApiAvailability defaultSettings = ApiAvailability.getSharedInstance();

    private String packageName;
    private String clientClassName;

    private boolean autoConnectEnabled = false;

    private boolean built = false;

    private Looper looper;

    /**
     * Left at 0 unless changed, and passed to ClientSettings unchanged.
     */
    private int clientId;

    /**
     * Captures the main looper, the package name and the context's runtime class name; every API
     * client created later receives this looper.
     */
    public Builder(Context context) {
      this.context = context;
      looper = context.getMainLooper();
      packageName = context.getPackageName();
      clientClassName = context.getClass().getName();
    }

    public final Builder addApi(Api<Object> api) {
      int key = TextHelper.seed();
      Preconditions.checkNotNull(api, TextHelper.decode(key * 4 % key != 0 ? StringTable.decode(46, "") : "", 2));
      apiOptions.put(api, null);

      // The implied scopes are requested with null options, matching the null stored above.
      List<Scope> implied = api.getSpec().getImpliedScopes(null);
      impliedScopes.addAll(implied);
      requiredScopes.addAll(implied);
      return this;
    }

    public final Builder addConnectionListener(
            ConnectionListener listener)
    {
      int key = StringTable.seed();
      Preconditions.checkNotNull(listener,
              StringTable.decode(1113, key * 2 % key != 0 ? StringTable.decode(30, "") : ""));
      // Listeners are kept in insertion order, and duplicates are allowed because this is a plain
      // list.
      connectionListeners.add(listener);
      return this;
    }

    public final Builder addFailedListener(
            ResultCallbacks listener)
    {
      int key = TextHelper.seed();
      Preconditions.checkNotNull(
              listener, TextHelper.decode(key * 3 % key == 0 ? "" : TextHelper.decode("", 22), 451));
      failedListeners.add(listener);
      return this;
    }

    public final ApiClient build() {
      int argumentKey = StringTable.seed();
      // Building with no APIs fails here, before any client or settings object is created.
      Preconditions.checkArgument(
              !apiOptions.isEmpty(),
              StringTable.decode(46, argumentKey * 2 % argumentKey == 0 ? "" : StringTable.decode(20, "")));

      // Settings must exist first, because the loop below reads their option map to decide each
      // API's connect flag.
      ClientSettings clientSettings = createClientSettings();
      Api<?> parentApi = null;
      Map<Api<?>, ?> settingsOptions = clientSettings.getOptions();
      Map<Api<?>, Boolean> optionalApis = new ArrayMap<>();
      Map clients = new ArrayMap<>();
      ArrayList<ForwardingCallbacks> serviceList = new ArrayList<>();

      boolean externalSignInRequired = false;
      for (Api<?> api : apiOptions.keySet()) {
        Api.ApiOptions value = apiOptions.get(api);
        // For example, an API with no entry in the settings option map is recorded as false in
        // optionalApis and in its ForwardingCallbacks.
        boolean hasConnectComponent = settingsOptions.get(api) != null;
        optionalApis.put(api, hasConnectComponent);
        // The same callbacks object is passed twice to buildClient, serving as both the connection
        // and the failure callback for that API.
        ForwardingCallbacks componentService = new ForwardingCallbacks(api,
                hasConnectComponent);
        serviceList.add(componentService);
        Api.ClientBuilder factory = api.getBuilder();
        Api.Client client =
                factory.buildClient(context, looper, clientSettings, value, componentService, componentService);
        // Clients are keyed by client key, so a later API with the same key replaces the earlier
        // client.
        clients.put(api.getClientKey(), client);

        if (factory.getPriority() == 1) {
          // Reassigned for each priority-1 builder, so the last such API decides the flag.
          externalSignInRequired = value != null;
        }

        // Only one API in a client may require sign-in.
        if (client.isSignInRequired()) {
          // A second sign-in API fails immediately; the message is the current API name, a
          // separator, then the earlier API name, sized at 21 characters plus both names.
          if (parentApi != null) {
            String apiName = api.getName();
            String conflictName = parentApi.getName();
            StringBuilder message = new StringBuilder(String.valueOf(apiName).length() + 21 +
                    String.valueOf(conflictName).length()).append(apiName);
            int separatorKey = StringTable.seed();
            throw new IllegalStateException(message
                    .append(StringTable.decode(5, separatorKey * 5 % separatorKey == 0 ? "" : TextHelper.decode("", 17)))
                    .append(conflictName).toString());
          }
          parentApi = api;
        }
      }

      // These checks run only when some API requires sign-in.
      if (parentApi != null) {
        if (externalSignInRequired) {
          String apiName = parentApi.getName();
          StringBuilder message = new StringBuilder(String.valueOf(apiName).length() + 82);
          int prefixKey = StringTable.seed();
          message.append(StringTable.decode(6, prefixKey * 4 % prefixKey != 0 ? StringTable.decode(120, "") : ""))
                  .append(apiName);
          int suffixKey = StringTable.seed();
          message.append(StringTable.decode(561, suffixKey * 5 % suffixKey == 0 ? "" : StringTable.decode(58, "")));
          throw new IllegalStateException(message.toString());
        }

        boolean noAccount = account == null;
        int accountKey = StringTable.seed();
        // Requires that no account was set when a sign-in API is present, and reports that API's
        // name.
        Preconditions.checkState(
                noAccount,
                StringTable.decode(44, accountKey * 2 % accountKey != 0 ? TextHelper.decode("", 23) : ""),
                parentApi.getName());

        // Fails if requiredScopes has gained anything beyond the scopes implied by the added APIs.
        boolean sameScopes = requiredScopes.equals(impliedScopes);
        int scopesKey = StringTable.seed();
        Preconditions.checkState(
                sameScopes,
                StringTable.decode(53, scopesKey * 4 % scopesKey == 0 ? "" : TextHelper.decode("", 17)),
                parentApi.getName());
      }

      // Each built client receives its own new ReentrantLock, together with the per-API flags,
      // listeners, clients and callbacks gathered above.
      y_2 apiClientInternal_ =
              new y_2(context, new ReentrantLock(), looper,
                      clientSettings, defaultSettings, clientFactory, optionalApis,
                      connectionListeners, failedListeners, clients, autoManageId, y_2.o(clients.values(), true),
                      serviceList, false);

      synchronized (allClients) {
        allClients.add(apiClientInternal_);
      }

      if (autoManageId >= 0) {
        // Runs only for a non-negative id, and passes along the session host and failureListener.
        AutoManageHelper.h(sessionManager).j(autoManageId, apiClientInternal_, failureListener);
      }

      return apiClientInternal_;
    }

    private ResultCallbacks failureListener;

    public final ClientSettings createClientSettings() {
      AuthOptions signInOptions = AuthOptions.DEFAULT_OPTIONS;
      // Uses the sign-in options stored under AuthApi's key if present, and otherwise falls back
      // to AuthOptions.DEFAULT_OPTIONS.
      if (apiOptions.containsKey(AuthApi.apiClientKey)) {
        signInOptions = (AuthOptions) apiOptions.get(AuthApi.apiClientKey);
      }

      return new ClientSettings(
              account,
              requiredScopes,
              clientBuilders,
              clientId,
              popupView,
              packageName,
              clientClassName,
              signInOptions,
              false);
    }

  }

  /**
   * Receives a hint bundle when the connection succeeds and an integer cause code when it is
   * suspended.
   */
  public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  /**
   * Receives the failure status when a connection attempt fails.
   */
  public interface ResultCallbacks {
    void onConnectionFailed(Status2 result);
  }

}
