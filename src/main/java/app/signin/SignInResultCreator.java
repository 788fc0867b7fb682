/*
 * Rebuilds a SignInResult from a field-tagged parcel. Ids 1 and 2 are the version and result-code
 * ints, and id 3 is the Intent, read through Intent.CREATOR. Any other id is skipped, so a writer
 * with more fields still parses. Absent fields stay 0 or null, and ensureAtEnd checks that the
 * loop ended at the object's end.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public final SignInResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel), version = 0, resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                resultCode = SafeParcelReader.readInt(parcel, header);
                break;
            case 3:
                data = SafeParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(version, resultCode, data);
    }

    @Override
    public final SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
