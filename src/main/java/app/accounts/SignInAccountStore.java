/*
 * One process-wide store, made on first request; the synchronized methods let threads share it,
 * and the context argument is not used.
 */
package app.accounts;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Holds the account signed in on this device, for the process; none until one is stored. */
public final class SignInAccountStore {
    private static SignInAccountStore instance;
    private GoogleSignInAccount signedInAccount;

    private SignInAccountStore() {
    }

    /**
     * Every context gets back the same instance.
     */
    public static synchronized SignInAccountStore forContext(Context context) {
        if (instance == null) {
            instance = new SignInAccountStore();
        }
        return instance;
    }

    public synchronized GoogleSignInAccount getSignedInAccount() {
        return signedInAccount;
    }
}
