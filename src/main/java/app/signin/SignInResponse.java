/*
 * Holds the outcome of a sign-in: a Status2 result plus an optional ServiceResponse. It is
 * marshalled as safe-parcel fields 1 to 3 (version, result, resolve-account) and rebuilt by
 * SignInResponseCreator. The stub delivers it to onResponse for transaction code 8.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import api.availability.Status2;
import app.connection.ServiceResponse;
import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;

public final class SignInResponse extends ParcelableBase {
   public static final Parcelable.Creator<SignInResponse> CREATOR;
   private final int version;
   private final Status2 connectionResult;
   private final ServiceResponse resolveAccount;

   /**
    * Wraps a bare code. For example, new SignInResponse(4) yields version 1, a Status2 built from
    * 4 and null, and a null resolveAccount.
    */
   public SignInResponse(int code) {
      this(new Status2(code, null), (ServiceResponse)null);
   }

   /**
    * Package-private so that SignInResponseCreator can restore the version it read from the
    * parcel.
    */
   SignInResponse(int version, Status2 connectionResult, ServiceResponse resolveAccount) {
      this.version = version;
      this.connectionResult = connectionResult;
      this.resolveAccount = resolveAccount;
   }

   private SignInResponse(Status2 connectionResult, ServiceResponse resolveAccount) {
      this(1, connectionResult, resolveAccount);
   }

   public final Status2 getConnectionResult() {
      return this.connectionResult;
   }

   public final ServiceResponse getResolveAccount() {
      return this.resolveAccount;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String step = "0";
      int skip = Integer.parseInt("0");
      int headerEnd = 1;
      String nextStep;
      SignInResponse target;
      int state;
      int header;
      if(skip != 0) {
         nextStep = "0";
         target = null;
         state = 14;
         header = 1;
      } else {
         header = SafeParcelWriter.beginObjectHeader(parcel);
         nextStep = "18";
         state = 7;
         target = this;
      }

      int counter;
      // state is 7 here, so the version goes in as field 1 and counter starts at 0.
      if(state != 0) {
         SafeParcelWriter.writeInt(parcel, 1, target.version);
         headerEnd = header;
         counter = 0;
      } else {
         counter = state + 14;
         step = nextStep;
      }

      // step is still "0", so the result is written as field 2 and counter becomes 4; that nonzero
      // counter then lets resolveAccount be written as field 3.
      if(Integer.parseInt(step) != 0) {
         counter += 6;
      } else {
         SafeParcelWriter.writeParcelable(parcel, 2, target.connectionResult, flags, false);
         counter += 4;
      }

      if(counter != 0) {
         SafeParcelWriter.writeParcelable(parcel, 3, target.resolveAccount, flags, false);
      }

      SafeParcelWriter.finishObjectHeader(parcel, headerEnd);
   }

   static {
      // CREATOR stays null if constructing the creator throws the caught exception type.
      Parcelable.Creator<SignInResponse> creator = null;
      try {
         creator = new SignInResponseCreator();
      } catch (ServiceUtils failure) {
      }
      CREATOR = creator;
   }
}
