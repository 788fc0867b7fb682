/*
 * Keeps only the account and its granted scopes, unlike Play services' account, which also carries
 * the user's id, email and tokens; they travel as safe-parcel fields 1 and 2, and other fields are
 * skipped when read.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/**
 * Stands in for Play services' GoogleSignInAccount: a signed-in account and the scopes granted
 * to it.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel p) {
            int end = SafeParcelReader.validateObjectHeader(p);
            Account account = null;
            List<Scope> scopes = new ArrayList<>();
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    account = SafeParcelReader.readParcelable(p, header, Account.CREATOR);
                    break;
                case 2:
                    scopes = SafeParcelReader.readTypedList(p, header, Scope.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(p, header);
                }
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new GoogleSignInAccount(account, new HashSet<>(scopes));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final Account account;
    private final Set<Scope> grantedScopes;

    public GoogleSignInAccount(Account account, Set<Scope> grantedScopes) {
        this.account = account;
        this.grantedScopes = Collections.unmodifiableSet(new HashSet<>(grantedScopes));
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        SafeParcelWriter.writeParcelableList(parcel, 2, new ArrayList<>(grantedScopes), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
