/*
 * A parcelable request for a remote service. It carries the interface version, service id, request
 * type, calling package, a binder, scopes, extras, account and two feature lists, and writes them
 * as one object with numbered fields. The public constructor fills the defaults for a new request.
 * The package constructor rebuilds a request from already-read fields, and the meaning of the
 * binder depends on the interface version. CREATOR is the Parcelable.Creator that supplies the
 * reading side.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import api.availability.BaseAvailability;
import api.availability.Feature;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public class GetServiceRequest extends AbstractSafeParcelable {

    private final int interfaceVersion;
    private final int serviceId;
    private int requestType;
    /* package */ String callingPackage;
    /* package */ IBinder callbackBinder;
    /* package */ Scope[] scopes;
    /* package */ Bundle extras;
    /* package */ Account account;
    /* package */ Feature[] availableFeatures;
    /* package */ Feature[] requiredFeatures;
    /**
     * Written as field 12; it defaults to true for new requests.
     */
    private boolean includeAuthState;

    public static final Parcelable.Creator<GetServiceRequest> CREATOR;

    static {
        // CREATOR stays null if building ConnectRequestCreator raises InitFailure, because a
        // static final field must be assigned exactly once.
        Parcelable.Creator<GetServiceRequest> creator = null;
        try {
            creator = new ConnectRequestCreator();
        } catch (InitFailure failure) {

        }
        CREATOR = creator;
    }

    public GetServiceRequest(int i) {
        // New requests use interface version 4, which the package constructor handles in its
        // version 2 and above branch. The request type is the SDK version code, and every
        // reference field starts null.
        interfaceVersion = 4;
        requestType = BaseAvailability.SDK_VERSION_CODE;
        this.serviceId = i;
        includeAuthState = true;
    }

    GetServiceRequest(int i, int i2, int i3, String str, IBinder iBinder, Scope[] scopeArr,
                      Bundle bundle, Account account, Feature[] featureArr, Feature[]
                              featureArr2, boolean z) {
        this.interfaceVersion = i;
        this.serviceId = i2;
        this.requestType = i3;
        int seed = StringTable.nextSeed();
        // If the given package equals the string looked up from StringTable, callingPackage is
        // replaced by a second looked-up string; any other value is stored as given.
        if (StringTable.lookup(1333, (seed * 4) % seed != 0
                ? StringTable.lookup(70, "")
                : "").equals
                (str)) {
            int packageSeed = StringTable.nextSeed();
            this.callingPackage =
                    StringTable.lookup(-65, (packageSeed * 3) % packageSeed
                            != 0 ? StringTable.lookup(122, "")
                            : "");
        } else {
            this.callingPackage = str;
        }
        // Below version 2 the binder is treated as an account service: the account is read from
        // it, callbackBinder stays null and the account argument is ignored. From version 2 on,
        // the binder is kept as callbackBinder and the account argument is used directly. Example:
        // i = 1 with a null binder leaves both account and callbackBinder null.
        if (i < 2) {
            Account account2 = null;
            if (iBinder != null) {
                account2 = AccountAccessor.getAccount(AccountService.Stub.asInterface(iBinder));
            }
            this.account = account2;
        } else {
            this.callbackBinder = iBinder;
            this.account = account;
        }
        this.scopes = scopeArr;
        this.extras = bundle;
        this.availableFeatures = featureArr;
        this.requiredFeatures = featureArr2;
        this.includeAuthState = z;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Trace: skip parses to 0, so the header is begun and afterHeader is 5. Field 1 is written
        // and afterVersion becomes 0. Since stepText stays "0", field 2 is written and
        // afterVersion becomes 9, which leads on to field 3. The chain continues the same way,
        // writing fields 1 to 8, then 10, 11 and 12, each once and in that order. Field 9 is never
        // written.
        String featuresText = "0";
        int skip = Integer.parseInt("0");
        int header = 1;
        String pendingText = "0";
        String stepText;
        GetServiceRequest getServiceRequest;
        int headerStart;
        int afterHeader;
        if (skip != 0) {
            stepText = "0";
            getServiceRequest = null;
            headerStart = 1;
            afterHeader = 10;
        } else {
            // headerStart is the position returned by beginObjectHeader. It must come back to
            // finishObjectHeader at the end so the object can be closed around the fields written
            // between.
            headerStart = SafeParcelWriter.beginObjectHeader(out);
            getServiceRequest = this;
            afterHeader = 5;
            stepText = "0";
        }
        int afterVersion;
        if (afterHeader != 0) {
            SafeParcelWriter.writeInt(out, 1, getServiceRequest.interfaceVersion);
            stepText = "0";
            // header gets its real value only in this branch; otherwise it would stay 1 when
            // passed to finishObjectHeader.
            header = headerStart;
            afterVersion = 0;
        } else {
            afterVersion = afterHeader + 10;
        }
        if (Integer.parseInt(stepText) != 0) {
            afterVersion += 13;
        } else {
            SafeParcelWriter.writeInt(out, 2, getServiceRequest.serviceId);
            afterVersion += 9;
            stepText = "0";
        }
        int afterType;
        if (afterVersion != 0) {
            SafeParcelWriter.writeInt(out, 3, getServiceRequest.requestType);
            stepText = "0";
            afterType = 0;
        } else {
            afterType = afterVersion + 10;
        }
        if (Integer.parseInt(stepText) != 0) {
            afterType += 13;
        } else {
            SafeParcelWriter.writeString(out, 4, getServiceRequest.callingPackage, false);
            afterType += 6;
            stepText = "0";
        }
        int afterBinder;
        if (afterType != 0) {
            SafeParcelWriter.writeStrongBinder(out, 5, getServiceRequest.callbackBinder, false);
            stepText = "0";
            afterBinder = 0;
        } else {
            afterBinder = afterType + 5;
        }
        int afterScopes;
        if (Integer.parseInt(stepText) != 0) {
            afterScopes = afterBinder + 12;
        } else {
            SafeParcelWriter.writeParcelableArray(out, 6, getServiceRequest.scopes, flags, false);
            afterScopes = afterBinder + 12;
            stepText = "0";
        }
        int afterExtras;
        if (afterScopes != 0) {
            SafeParcelWriter.writeBundle(out, 7, getServiceRequest.extras, false);
            stepText = "0";
            afterExtras = 0;
        } else {
            afterExtras = afterScopes + 7;
        }
        if (Integer.parseInt(stepText) != 0) {
            afterExtras += 11;
            pendingText = stepText;
        } else {
            // The account, the scope array and both feature arrays receive the caller's flags; the
            // other fields do not.
            SafeParcelWriter.writeParcelable(out, 8, getServiceRequest.account, flags, false);
            afterExtras += 15;
        }
        if (afterExtras != 0) {
            SafeParcelWriter
                    .writeParcelableArray(out, 10, getServiceRequest.availableFeatures, flags,
                            false);
            afterExtras = 0;
        } else {
            afterExtras += 13;
            featuresText = pendingText;
        }
        int afterFeatures;
        if (Integer.parseInt(featuresText) != 0) {
            afterFeatures = afterExtras + 4;
        } else {
            SafeParcelWriter
                    .writeParcelableArray(out, 11, getServiceRequest.requiredFeatures, flags,
                            false);
            afterFeatures = afterExtras + 7;
        }
        if (afterFeatures != 0) {
            SafeParcelWriter
                    .writeBoolean(out, 12, getServiceRequest.includeAuthState);
        }
        // Closes the object begun at headerStart, since header was copied from it when field 1 was
        // written.
        SafeParcelWriter.finishObjectHeader(out, header);
    }

}
