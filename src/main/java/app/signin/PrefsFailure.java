/*
 * Reads a SignInRequest written field by field. validateObjectHeader gives the position where the
 * object ends, and the loop reads one header per field until it reaches that position. The field
 * id picks the reader: 1 is the version int and 2 is the AuthAccountRequest, read through its
 * CREATOR. Unknown ids are skipped and a field never written keeps 0 or null; ensureAtEnd then
 * checks that the reads stopped exactly at the end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.AuthAccountRequest;
import app.parcel.SafeParcelReader;

/** The creator of SignInRequest, under the name SignInRequest gives it. */
public final class PrefsFailure implements Parcelable.Creator<SignInRequest> {
    @Override
    public final SignInRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel), version = 0;
        AuthAccountRequest config = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                config = SafeParcelReader.readParcelable(parcel, header, AuthAccountRequest.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(version, config);
    }

    @Override
    public final SignInRequest[] newArray(int size) {
        return new SignInRequest[size];
    }
}
