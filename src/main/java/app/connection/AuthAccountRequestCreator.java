/*
 * Rebuilds an AuthAccountRequest from a SafeParcel. It reads the object header to learn where the
 * object ends, then reads fields by id until that position.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.SafeParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator<AuthAccountRequest> {
    @Override
    public final AuthAccountRequest createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: 0 for both ints and null for both
        // accounts.
        int end = SafeParcelReader.validateObjectHeader(parcel), versionCode = 0, mode = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                versionCode = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                account = SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                break;
            case 3:
                mode = SafeParcelReader.readInt(parcel, header);
                break;
            case 4:
                signInAccount = SafeParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                break;
            default:
                // Ids other than 1 to 4 are skipped, so a parcel that carries extra fields still
                // reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthAccountRequest(versionCode, account, mode, signInAccount);
    }

    @Override
    public final AuthAccountRequest[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}
