/*
 * Reads an Account from another AccountService over binder. getAccount clears the caller's binder
 * identity, calls fetchAccount, and restores the identity whatever happens. It returns null when
 * the service is null or the remote call fails.
 */
package app.connection;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import app.location.TextHelper;

/**
 * An {@link AccountService} stub that can also read the {@link Account} of
 * another {@link AccountService}.
 */
public abstract class AccountAccessor extends AccountService.Stub {
    /**
     * Reads the account of {@code service} with the calling identity cleared.
     * Returns null when {@code service} is null.
     */
    public static Account getAccount(AccountService service) {
        if(service != null) {
            // The token returned here must be handed back in the finally block; without that,
            // later code on this thread would keep running with the cleared identity.
            long identity = Binder.clearCallingIdentity();
            try {
                return service.fetchAccount();
            }
            catch(RemoteException e) {
                // A RemoteException is not rethrown: after the warning is logged, control leaves
                // the catch and reaches the final return null.
                int seed = TextHelper.nextRandomPositive();
                String tag;
                if(seed * 4 % seed != 0) {
                    tag = TextHelper.transform("", 52);
                }
                else {
                    tag = "";
                }

                int step;
                if(Integer.parseInt("0") != 0) {
                    step = 11;
                }
                else {
                    tag = TextHelper.transform(tag, 627);
                    step = 13;
                }

                int value = 1;
                int factor;
                int divisor;
                if(step != 0) {
                    value = TextHelper.nextRandomPositive();
                    factor = 5;
                    divisor = value;
                }
                else {
                    factor = 1;
                    divisor = 1;
                }

                Log.w(tag, TextHelper.transform(value * factor % divisor != 0 ? TextHelper.transform("", 118) : "", 45));
            }
            finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        return null;
    }
}
