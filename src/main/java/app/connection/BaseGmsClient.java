/*
 * Base class for clients bound to a remote service of interface T. It turns the caller's
 * connection and failure listeners into ServiceClient callback types and passes them up with the
 * settings' package name. It keeps the account and scope set taken from ClientSettings. Scopes are
 * fixed once in the constructor: resolveScopes lets a subclass narrow them, and validateScopes
 * rejects any result that adds a scope.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.availability.ApiAvailability;

import app.api2.Api;
import app.api2.ApiClient;
import app.location.TextHelper;
import strings.StringTable;

public abstract class BaseGmsClient<T extends IInterface> extends ServiceClient<T> implements Api.Client, ConnectionHandler.ClientHost {

    private final Account account;
    private final Set<Scope> scopeSet;
    private final ClientSettings clientSettings;

    protected BaseGmsClient(Context context, Looper looper,int serviceType,ClientSettings clientSettings, ApiClient.ConnectionListener connectionCallbacks, ApiClient.ResultCallbacks connectionFailedListener){
        // Fills in the shared ServiceBinder and ApiAvailability instances, so subclasses only
        // supply context, looper, service type, settings and listeners.
        this(context,looper,ServiceBinder.getInstance(context), ApiAvailability.getSharedInstance(),serviceType,clientSettings,Preconditions.checkNotNull(connectionCallbacks),Preconditions.checkNotNull(connectionFailedListener));
    }

    protected BaseGmsClient(Context context,Looper looper,ServiceBinder gmsClientSupervisor,ApiAvailability apiAvailability,int serviceType, ClientSettings clientSettings,ApiClient.ConnectionListener connectionCallbacks, ApiClient.ResultCallbacks gmsFailedListener){
        // clientSettings is dereferenced here, before any field is assigned, so it must not be
        // null.
        super(context,looper, gmsClientSupervisor, apiAvailability, serviceType, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(gmsFailedListener), clientSettings.getRealClientPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // This calls the overridable resolveScopes while the object is still being built, so an
        // override cannot rely on subclass fields having been initialized.
        this.scopeSet = validateScopes(clientSettings.getAllScopes());
    }

    /**
     * Example: settings hold scopes {A, B}. An override returning {A} passes, but one returning
     * {A, C} throws because C is not in the input. With the default resolveScopes the result is
     * the input itself, so the loop never throws.
     */
    private final Set<Scope> validateScopes(Set<Scope> scopes) {
        Set<Scope> validatedScopes = resolveScopes(scopes);
        for (Scope scope : validatedScopes) {
            if (!scopes.contains(scope)) {
                int seed = StringTable.nextSeed();
                throw new IllegalStateException(StringTable.lookup(2401, (seed * 3) % seed == 0 ? "" : TextHelper.transform("", 70)));
            }
        }
        return validatedScopes;
    }

    /**
     * Returns null for a null listener, or when building the wrapper raises PrefsFailure, so super
     * may receive a null callback.
     */
    private static ServiceClient.ConnectionEvents wrapConnectionCallbacks(ApiClient.ConnectionListener listener) {
        if (listener == null) {
            return null;
        }
        try{
            return new ConnectionCallbacksWrapper(listener);
        }catch (PrefsFailure failure){
            return null;
        }
    }

    /**
     * Same contract as wrapConnectionCallbacks, but for the failure listener.
     */
    private static ServiceClient.ConnectionFailedDispatcher wrapConnectionFailedListener(ApiClient.ResultCallbacks listener) {
        if (listener == null) {
            return null;
        }
        try{
            return new ForwardingListener(listener);
        }catch (PrefsFailure failure){
            return null;
        }
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Set<Scope> getScopes() {
        return this.scopeSet;
    }

    /**
     * Hook for subclasses; the default keeps every requested scope.
     */
    protected Set<Scope> resolveScopes(Set<Scope> scopes) {
        return scopes;
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }
}
