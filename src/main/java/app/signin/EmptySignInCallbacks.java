/*
 * No-op SignInCallbacks implementation in which every callback ignores its arguments. Four of the
 * methods are final, so a subclass can react only to onResponse, which receives the SignInResponse
 * delivered for transaction code 8.
 */
package app.signin;

import api.availability.Status2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class EmptySignInCallbacks extends SignInCallbacksStub {
   @Override
   public final void onResultReady(Status2 connectionResult, SignInResult result) {
   }

   @Override
   public final void onSignOutComplete(Status status) {
   }

   @Override
   public final void onSignInComplete(Status status, GoogleSignInAccount account) {
   }

   @Override
   public final void onRevokeComplete(Status status) {
   }

   @Override
   public void onResponse(SignInResponse response) {
   }
}
