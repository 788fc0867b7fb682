/*
 * Connects to a remote sign-in service over a bound binder and forwards account selection, sign-in
 * and sign-out calls to it. At construction the client settings are turned into one argument
 * bundle, and the session id is copied once; every later service call reuses that session id.
 * createServiceInterface turns the binder into a SignInService, and fetchAccount, signIn and
 * signOut cast getService() to it. Remote failures are logged, not rethrown. signIn is the
 * exception: on failure it also sends a failure response to its callbacks.
 */
package app.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.api2.ApiClient;
import app.auth.AuthOptions;
import app.auth.AuthClient;
import app.accounts.SignInAccountStore;
import app.connection.AccountService;
import app.connection.AuthAccountRequest;
import app.connection.BaseGmsClient;
import app.connection.ClientSettings;
import app.connection.Preconditions;
import app.connection.ServiceClient;
import app.location.TextHelper;
import strings.StringTable;

public class SignInClient extends BaseGmsClient<SignInService> implements AuthClient {

    private final ClientSettings clientSettings;
    /**
     * Set to true in the only constructor, whatever flag is passed, so usesAccountFromService
     * always reports true.
     */
    private final boolean signInEnabled;
    private final Bundle extraArgs;
    /**
     * Read once from the settings at construction and sent unchanged with configure, signIn and
     * setMode. It may be null, and then buildArguments leaves the session entry out.
     */
    private Integer sessionId;

    /**
     * The flag and signInOptions parameters are ignored. The options that matter are read again
     * from clientSettings inside buildArguments.
     */
    public SignInClient(Context context, Looper looper, boolean flag, ClientSettings clientSettings, AuthOptions signInOptions, ApiClient.ConnectionListener connectionListener, ApiClient.ResultCallbacks connectionFailedListener) {
        this(context, looper, true, clientSettings, buildArguments(clientSettings), connectionListener, connectionFailedListener);
    }

    private SignInClient(Context context, Looper looper, boolean flag, ClientSettings clientSettings, Bundle extraArgs, ApiClient.ConnectionListener connectionListener, ApiClient.ResultCallbacks connectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionListener, connectionFailedListener);
        signInEnabled = true;
        this.clientSettings = clientSettings;
        this.extraArgs = extraArgs;
        sessionId = clientSettings.getClientSessionId();
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    // Packs the account, session id and sign-in options into the request arguments.
    public static Bundle buildArguments(ClientSettings clientSettings) {
        AuthOptions signInOptions;
        try {
            signInOptions = clientSettings.getSignInOptions();
            Integer clientSessionId = clientSettings.getClientSessionId();
            Bundle bundle1 = new Bundle();
            int seed = StringTable.nextSeed();
            // The account entry is written whenever the bundle is built, whether or not sign-in
            // options are present.
            bundle1.putParcelable(StringTable.lookup(27 * 57,
                    seed * 4 % seed != 0 ? TextHelper.transform("",112):""), clientSettings.getAccount());

            // The session id entry is added only when the settings carry one, so readers of the
            // bundle must allow for it to be absent.
            if (clientSessionId != null) {
                seed = StringTable.nextSeed();
                bundle1.putInt(StringTable.lookup(115,seed * 2 % seed !=0 ? TextHelper.transform("",103):""), clientSessionId.intValue());
            }
            // With no sign-in options, the bundle holds only the account and, when present, the
            // session id.
            if (signInOptions != null) {
                seed = StringTable.nextSeed();
                bundle1.putBoolean(StringTable.lookup(-6,seed * 3 % seed !=0 ? TextHelper.transform("",38):""), signInOptions.isOfflineAccessRequested());
                seed = StringTable.nextSeed();
                bundle1.putBoolean(StringTable.lookup(21,seed * 2 % seed !=0 ? TextHelper.transform("",60):""), signInOptions.isIdTokenRequested());
                seed = StringTable.nextSeed();
                bundle1.putString(StringTable.lookup(39,seed * 5 % seed !=0 ? StringTable.lookup(33,""):""), signInOptions.getServerClientId());
                seed = StringTable.nextSeed();
                // This entry is always true whenever options exist; it does not depend on any
                // option value.
                bundle1.putBoolean(StringTable.lookup(6,seed * 2 % seed !=0 ? StringTable.lookup(61,""):""), true);
                seed = StringTable.nextSeed();
                bundle1.putBoolean(StringTable.lookup(159,seed * 4 % seed !=0 ? TextHelper.transform("",49):""), signInOptions.isForceCodeForRefreshToken());
                seed = StringTable.nextSeed();
                bundle1.putString(StringTable.lookup(111,seed * 4 % seed !=0 ? StringTable.lookup(93,""):""), signInOptions.getHostedDomain());
                seed = StringTable.nextSeed();
                bundle1.putBoolean(StringTable.lookup(36,seed * 4 % seed !=0 ? StringTable.lookup(125,""):""), signInOptions.waitForAccessTokenRefresh());
                // Both version entries are nullable longs and are written only when set, so a
                // missing entry means the version is unknown rather than zero.
                if (signInOptions.getAuthApiSignInModuleVersion() != null) {
                    seed = StringTable.nextSeed();
                    bundle1.putLong(StringTable.lookup(240,seed * 3 % seed !=0 ? TextHelper.transform("",31):""), signInOptions.getAuthApiSignInModuleVersion().longValue());
                }
                if (signInOptions.getRealClientLibraryVersion() != null) {
                    seed = StringTable.nextSeed();
                    bundle1.putLong(StringTable.lookup(459,seed * 4 % seed !=0 ? TextHelper.transform("",33):""), signInOptions.getRealClientLibraryVersion().longValue());
                }
            }
            return bundle1;
        } catch (SignInException e) {
            // If reading the settings throws SignInException, the whole bundle is dropped and the
            // constructor stores null as extraArgs.
            return null;
        }
    }

    @Override
    protected Bundle getExtraArgs() {
        // When the client package named in the settings differs from this context's package, that
        // name is added to the bundle. The bundle is the same object on every call, so the entry
        // stays once written.
        if (!getContext().getPackageName().equals(clientSettings.getClientPackageName())) {
            int seed = StringTable.nextSeed();
            extraArgs.putString(StringTable.lookup(1519,seed * 3 % seed !=0 ? StringTable.lookup(94,""):""), clientSettings.getClientPackageName());
        }
        return extraArgs;
    }

    @Override
    protected String getServiceDescriptor() {
        int seed = TextHelper.nextRandomPositive();
        return TextHelper.transform(seed * 3 % seed !=0 ?
                StringTable.lookup(37 ,""):"", 1113);
    }

    @Override
    protected String getServiceAction() {
        int seed = TextHelper.nextRandomPositive();
        return TextHelper.transform(seed * 4 % seed ==0 ?
                "":StringTable.lookup(124 ,""), 6);
    }

    @Override
    public boolean usesAccountFromService() {
        return signInEnabled;
    }

    @Override
    protected SignInService createServiceInterface(IBinder iBinder) {
        // A null binder yields a null service rather than an exception.
        if (iBinder==null){
            return null;
        }
        int seed = TextHelper.nextRandomPositive();
        final IInterface queryLocalInterface =
                iBinder.queryLocalInterface(TextHelper.transform(seed * 3 % seed ==0 ?
                        "":TextHelper.transform( "",32), 14));
        // When the binder lives in the same process, its local interface is used directly.
        // Otherwise calls go through a proxy that wraps the binder.
        if (queryLocalInterface instanceof SignInService) {
            return (SignInService) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder);
    }

    @Override
    public final void fetchAccount(AccountService accountService, boolean z) {
        // Forwards the caller's account service and flag together with the stored session id.
        try {
            ((SignInService) getService()).configure(accountService, sessionId, z);
        } catch (RemoteException e) {
            // A remote failure is only logged as a warning, so the caller gets no sign that
            // configuration did not happen.
            int seed = TextHelper.nextRandomPositive();
            String tag = TextHelper.transform(seed * 2 % seed !=0 ?
                    TextHelper.transform("",51):"", 3);
            seed = TextHelper.nextRandomPositive();
            Log.w(tag,
                    TextHelper.transform(seed * 4 % seed !=0 ?
                            TextHelper.transform("",89):"", 103));
        }
    }

    @Override
    public final void connect() {
        try {
            // Connects with the default failure listener, and a SignInException raised while
            // connecting is silently swallowed.
            connect(new ServiceClient.DefaultConnectionFailedListener());
        } catch (SignInException unused) {
        }
    }

    @Override
    public final void signIn(SignInCallbacks signInCallbacks) {
        int seed = TextHelper.nextRandomPositive();
        // The callbacks are checked first because they are needed on the failure path as well.
        Preconditions.checkNotNull(signInCallbacks, TextHelper.transform(seed * 3 % seed !=0 ?
                TextHelper.transform("",25)  : "", 98));
        try {

            // Takes the account from the settings, falling back to their default.
            Account account = clientSettings.getAccountOrDefault();
            seed = TextHelper.nextRandomPositive();
            // The stored signed-in account is loaded only when the account name equals one fixed
            // name; for any other account the request carries null.
            GoogleSignInAccount googleSignInAccount = TextHelper.transform(seed * 3 % seed !=0 ?
                            TextHelper.transform("",24) : "", 1881).equals(account.name) ? SignInAccountStore.forContext(this.getContext())
                            .getSignedInAccount()
                            : null;
            ((SignInService) getService()).signIn(new SignInRequest(
                    new AuthAccountRequest(account, sessionId, googleSignInAccount)), signInCallbacks);

        } catch (RemoteException remoteException) {
            // If the remote call fails, a warning is logged and the callbacks are told directly,
            // so the caller is not left waiting for a response.
            seed = TextHelper.nextRandomPositive();
            String s="";
            if (seed * 4 % seed !=0 ){
                s=StringTable.lookup(22,"");
            }
            s=TextHelper.transform( s, 24);
            seed = TextHelper.nextRandomPositive();
            Log.w(s,
                    TextHelper.transform(seed * 4 % seed !=0 ?
                            TextHelper.transform("",98)  : "", 11));
            try {
                // The failure is reported as a SignInResponse built with code 8.
                signInCallbacks.onResponse(new SignInResponse(8));
            } catch (RemoteException remoteException2) {
                // If delivering that failure response fails as well, the error is logged with
                // Log.wtf together with the exception, and nothing is rethrown.
                seed = TextHelper.nextRandomPositive();
                String s1="";
                if (seed * 5 % seed !=0 ){
                    s1= TextHelper.transform("",100);
                }
                s1= TextHelper.transform(s1,5);
                seed = TextHelper.nextRandomPositive();
                String s2="";
                if (seed * 5 % seed !=0 ){
                    s2= TextHelper.transform("",120);
                }
                Log.wtf(s1,TextHelper.transform(s2,-5), remoteException);
            }
        }
    }

    @Override
    public final void signOut() {
        // Sends only the session id. A remote failure is logged and otherwise ignored.
        try {
            ((SignInService) getService()).setMode(sessionId);
        } catch (RemoteException e) {
            int seed = StringTable.nextSeed();
            String tag = StringTable.lookup(2109, seed * 3 % seed !=0 ?
                    StringTable.lookup(80,""):"");
            seed = StringTable.nextSeed();
            Log.w(tag, StringTable.lookup(155,
                    seed * 3 % seed ==0 ?
                            "": StringTable.lookup( 105 ,"")));

        }
    }
}
