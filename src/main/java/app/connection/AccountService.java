/*
 * A binder interface with one call, code 2, that returns an Account. Stub serves the call on the
 * host side by calling fetchAccount and parcelling the answer, and Proxy sends the request and
 * reads the Account back. Both sides take the same descriptor, which must match for the call to be
 * accepted.
 */
package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.location.TextHelper;
import app.location2.ServiceStub;

/** Lets the host read the account a client signs in with (code 2). */
public interface AccountService extends IInterface {
    Account fetchAccount() throws RemoteException;

    abstract class Stub extends ServiceStub implements AccountService {
        protected Stub() {
            super(descriptor());
        }

        static String descriptor() {
            int seed = TextHelper.nextRandomPositive();
            return TextHelper.transform(seed * 3 % seed == 0 ? "" : TextHelper.transform("", 31), 57);
        }

        public static AccountService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from this process yields its local AccountService directly, without
            // parcelling; any other binder is wrapped in a Proxy.
            IInterface local = binder.queryLocalInterface(descriptor());
            return local instanceof AccountService ? (AccountService) local : new Proxy(binder);
        }

        public static AccountService createServiceInterface(IBinder binder) {
            return asInterface(binder);
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code but 2 is reported as not handled.
            if (code != 2) {
                return false;
            }
            Account account = fetchAccount();
            // The exception header is written before the Account, so Proxy's readException and
            // then readParcelable find them in that order.
            reply.writeNoException();
            app.location2.ParcelUtils.writeParcelable(reply, account);
            return true;
        }
    }

    final class Proxy extends BinderProxy implements AccountService {
        Proxy(IBinder remote) {
            super(remote, Stub.descriptor());
        }

        @Override
        public Account fetchAccount() throws RemoteException {
            Parcel reply = transactForResult(2, obtainParcel());
            Account account = app.location2.ParcelUtils.readParcelable(reply, Account.CREATOR);
            reply.recycle();
            return account;
        }
    }
}
