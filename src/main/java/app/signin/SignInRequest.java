/*
 * Carries a version number and an AuthAccountRequest across binder calls, written in the
 * safe-parcel layout of an object header followed by numbered fields. The public constructor fixes
 * the version at 1. SignInServiceProxy.signIn writes an instance into the transaction ahead of the
 * callbacks binder.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.AuthAccountRequest;
import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;

public final class SignInRequest extends ParcelableBase {
   public static final Parcelable.Creator<SignInRequest> CREATOR;
   private final int version;
   private final AuthAccountRequest config;

   SignInRequest(int version, AuthAccountRequest config) {
      this.version = version;
      this.config = config;
   }

   public SignInRequest(AuthAccountRequest config) {
      this(1, config);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String step = "0";
      int skip = Integer.parseInt("0");
      int headerEnd = 1;
      int state;
      String nextStep;
      SignInRequest target;
      int header;
      // skip is 0, so the header is begun and target is this; with state 12 the version goes in as
      // field 1, step stays "0", and config follows as field 2.
      if(skip != 0) {
         state = 6;
         nextStep = "0";
         target = null;
         header = 1;
      } else {
         header = SafeParcelWriter.beginObjectHeader(parcel);
         nextStep = "5";
         target = this;
         state = 12;
      }

      if(state != 0) {
         SafeParcelWriter.writeInt(parcel, 1, target.version);
         headerEnd = header;
      } else {
         step = nextStep;
      }

      if(Integer.parseInt(step) == 0) {
         SafeParcelWriter.writeParcelable(parcel, 2, target.config, flags, false);
      }

      // Closes the object begun at header, so it must come after every field has been written.
      SafeParcelWriter.finishObjectHeader(parcel, headerEnd);
   }

   static {
      // CREATOR stays null if constructing the creator throws the caught exception type.
      Parcelable.Creator<SignInRequest> creator = null;
      try {
         creator = new PrefsFailure();
      } catch (LocationCallback failure) {
      }
      CREATOR = creator;
   }
}
