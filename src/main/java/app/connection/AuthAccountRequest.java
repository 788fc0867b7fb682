/*
 * Carries an account, an integer mode and a sign-in account across a Parcel in the safe-parcel
 * layout. The public constructor fixes the version at 2, the getters expose the fields, and
 * writeToParcel emits them as numbered fields 1 to 4.
 */
package app.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AuthAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    private final Account account;
    private final int mode;
    private final int versionCode;
    private final GoogleSignInAccount signInAccount;

    public AuthAccountRequest(Account account, int mode, GoogleSignInAccount signInAccount) {
        this(2, account, mode, signInAccount);
    }

    /**
     * Takes the version explicitly, unlike the public constructor, which always passes 2.
     */
    AuthAccountRequest(int versionCode, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    public Account getAccount() {
        return this.account;
    }

    /**
     * Returns the mode field under a session-id name; parcel field 3 holds this same value.
     */
    public int getSessionId() {
        return this.mode;
    }

    public GoogleSignInAccount getSignInAccount() {
        return this.signInAccount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to close the
        // object, so every field write must sit between the two calls, and readers match fields by
        // these numbers.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(out, 2, this.getAccount(), flags, false);
        SafeParcelWriter.writeInt(out, 3, this.getSessionId());
        SafeParcelWriter.writeParcelable(out, 4, this.getSignInAccount(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
