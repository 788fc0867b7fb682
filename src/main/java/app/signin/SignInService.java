/*
 * Declares the three calls a client makes to the remote sign-in service. SignInServiceProxy
 * implements them by marshalling the arguments into transactions 7, 9 and 12.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import app.connection.AccountService;

public interface SignInService extends IInterface {
   void setMode(int mode) throws RemoteException;

   void configure(AccountService accountService, int value, boolean flag) throws RemoteException;

   void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException;
}
