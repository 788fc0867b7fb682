/*
 * Callback contract that a sign-in service calls back on, with one method per outcome;
 * SignInCallbacksStub maps incoming transaction codes onto these methods. Only onResponse declares
 * RemoteException.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import api.availability.Status2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
   void onResultReady(Status2 connectionResult, SignInResult result);

   void onSignOutComplete(Status status);

   void onSignInComplete(Status status, GoogleSignInAccount account);

   void onRevokeComplete(Status status);

   void onResponse(SignInResponse response) throws RemoteException;
}
