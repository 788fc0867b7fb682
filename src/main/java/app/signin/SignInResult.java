/*
 * Reports an outcome as a result code plus an optional Intent, and exposes it as a Result whose
 * Status is derived from that code. It is marshalled as safe-parcel fields for version, resultCode
 * and data. It arrives alongside a Status2 in onResultReady for transaction code 3.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.api2.Result;
import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends ParcelableBase implements Result {
   public static final Parcelable.Creator<SignInResult> CREATOR;
   private final int version;
   private int resultCode;
   private Intent data;

   /**
    * Chains through the private constructor, so the new instance gets version 2, result code 0 and
    * no Intent, and getStatus reports success.
    */
   public SignInResult() {
      this(0, null);
   }

   SignInResult(int version, int resultCode, Intent data) {
      this.version = version;
      this.resultCode = resultCode;
      this.data = data;
   }

   /**
    * The int passed here is stored as resultCode, and version is fixed at 2.
    */
   private SignInResult(int version, Intent data) {
      this(2, version, data);
   }

   @Override
   public final Status getStatus() {
      try {
         // Only code 0 counts as success; any other value, such as 1 or -1, maps to
         // RESULT_CANCELED.
         return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
      } catch (CreatorFailure failure) {
         return null;
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String step = "0";
      int skip = Integer.parseInt("0");
      int headerEnd = 1;
      String nextStep;
      SignInResult target;
      int state;
      int header;
      if(skip != 0) {
         nextStep = "0";
         target = null;
         state = 8;
         header = 1;
      } else {
         header = SafeParcelWriter.beginObjectHeader(parcel);
         state = 2;
         nextStep = "1";
         target = this;
      }

      int counter;
      // state is 2, so the version goes in as field 1 and counter starts at 0.
      if(state != 0) {
         SafeParcelWriter.writeInt(parcel, 1, target.version);
         headerEnd = header;
         counter = 0;
      } else {
         counter = state + 8;
         step = nextStep;
      }

      // step stays "0", so resultCode is written as field 2 and counter becomes 6; that nonzero
      // counter then lets data be written as field 3.
      if(Integer.parseInt(step) != 0) {
         counter += 10;
      } else {
         SafeParcelWriter.writeInt(parcel, 2, target.resultCode);
         counter += 6;
      }

      if(counter != 0) {
         SafeParcelWriter.writeParcelable(parcel, 3, target.data, flags, false);
      }

      SafeParcelWriter.finishObjectHeader(parcel, headerEnd);
   }

   static {
      // CREATOR stays null if constructing the creator throws the caught exception type.
      Parcelable.Creator<SignInResult> creator = null;
      try {
         creator = new SignInResultCreator();
      } catch (CreatorFailure failure) {
      }
      CREATOR = creator;
   }
}
