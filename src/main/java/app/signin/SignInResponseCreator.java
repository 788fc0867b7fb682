/*
 * Rebuilds a SignInResponse from the layout that SignInResponse.writeToParcel produces. It walks
 * the field headers up to the object's end offset, keeping fields 1 to 3 and skipping any others.
 * It then checks that the parcel stopped exactly at that end before building the object.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import api.availability.Status2;
import app.connection.ServiceResponse;
import app.parcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      try {
         int end = SafeParcelReader.validateObjectHeader(parcel);
         int version;
         // The test is false, so end keeps the validated offset, and version defaults to 0 when
         // field 1 is absent.
         if(Integer.parseInt("0") != 0) {
            end = 1;
            version = 1;
         } else {
            version = 0;
         }

         Status2 connectionResult = null;
         ServiceResponse resolveAccount = null;
         // Fields may arrive in any order. A repeated id overwrites the earlier value, and a
         // missing field 2 or 3 leaves that value null.
         while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
               version = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               connectionResult = SafeParcelReader.readParcelable(parcel, header, Status2.CREATOR);
               break;
            case 3:
               resolveAccount = SafeParcelReader.readParcelable(parcel, header, ServiceResponse.CREATOR);
               break;
            // Unknown ids are skipped using their header, so a parcel carrying extra fields still
            // parses.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
            }
         }

         SafeParcelReader.ensureAtEnd(parcel, end);
         return new SignInResponse(version, connectionResult, resolveAccount);
      } catch (ParcelFailure failure) {
         return null;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResponse[size];
   }
}
