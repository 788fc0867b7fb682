/*
 * Receives incoming binder transactions for the sign-in callback interface and forwards each one
 * to the matching SignInCallbacks method on this object. Subclasses supply the five callback
 * bodies. The constructor hands BinderStub the interface descriptor, and dispatchTransaction maps
 * codes 3, 4, 6, 7 and 8 to callbacks, reading each call's arguments from the Parcel in the order
 * the sender wrote them.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import api.availability.Status2;
import app.binder.BinderStub;
import app.binder.ParcelUtils;
import app.location.TextHelper;
import strings.StringTable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
   public SignInCallbacksStub() {
      super(interfaceDescriptor());
   }

   // Builds the interface descriptor handed to the binder stub.
   private static String interfaceDescriptor() {
      int seed = TextHelper.seed();
      // Which text is transformed depends on the runtime seed returned by TextHelper.
      return TextHelper.transform(seed * 5 % seed != 0 ? StringTable.lookup(54, "")
            : "", 5);
   }

   @Override
   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      GoogleSignInAccount account = null;
      Status2 connectionResult = null;
      // Each case reads its arguments in the same order the remote writer put them; reading out of
      // order would hand the bytes of one parcelable to the wrong CREATOR.
      switch(code) {
      case 3: {
         Parcelable parcelable = ParcelUtils.readParcelable(data, Status2.CREATOR);
         // Integer.parseInt("0") is 0, so this block always runs and the SignInResult is read
         // right after the Status2.
         if(Integer.parseInt("0") == 0) {
            connectionResult = (Status2)parcelable;
            parcelable = ParcelUtils.readParcelable(data, SignInResult.CREATOR);
         }
         this.onResultReady(connectionResult, (SignInResult)parcelable);
         break;
      }
      case 4:
         this.onRevokeComplete(ParcelUtils.readParcelable(data, Status.CREATOR));
         break;
      case 6:
         this.onSignOutComplete(ParcelUtils.readParcelable(data, Status.CREATOR));
         break;
      case 7: {
         Parcelable parcelable = ParcelUtils.readParcelable(data, Status.CREATOR);
         int state;
         Status status;
         // The test is false, so status takes the first parcelable, the account is read next and
         // state becomes 11; the state != 0 branch then dispatches to this object.
         if(Integer.parseInt("0") != 0) {
            state = 9;
            status = null;
         } else {
            status = (Status)parcelable;
            parcelable = ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
            state = 11;
         }
         SignInCallbacks callbacks;
         if(state != 0) {
            account = (GoogleSignInAccount)parcelable;
            callbacks = this;
         } else {
            callbacks = null;
         }
         callbacks.onSignInComplete(status, account);
         break;
      }
      case 8:
         this.onResponse(ParcelUtils.readParcelable(data, SignInResponse.CREATOR));
         break;
      // Unrecognised codes return false without writing anything to reply.
      default:
         return false;
      }

      // Only handled codes reach here; the reply tells the caller that the callback ran without
      // throwing.
      reply.writeNoException();
      return true;
   }
}
