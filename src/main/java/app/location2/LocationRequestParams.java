/*
 * Parcelable wrapper around a LocationRequest plus a client list, a tag, a module id and flags,
 * written and read by safe-parcel field id. writeToParcel emits ids 1 and 5 through 10, and
 * LocationRequestParamsCreator reads those same ids back into the package-private constructor, so
 * the two must stay in step. equals compares the request, clients, tag, module id and the fused,
 * suppressDebug and lowPower flags, while hashCode uses only the request. toString joins the same
 * values into one readable line.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import app.connection.IdNamePair;
import app.connection.ObjectHelper;
import app.location.TextHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public final class LocationRequestParams extends AbstractSafeParcelable {
    /**
     * Shared empty list used as the default clients value, both by createFromRequest and by the
     * creator when field 5 is absent.
     */
    static final List<IdNamePair> EMPTY_CLIENTS;
    public static final Parcelable.Creator<LocationRequestParams> CREATOR;
    private List<IdNamePair> clients;
    private boolean fused;
    private boolean enabled = true;
    private boolean lowPower;
    private String moduleId;
    private LocationRequest request;
    private String tag;
    private boolean suppressDebug;

    static {
        // If ParcelableInitException is thrown, whatever was not yet assigned stays null, and the
        // constants take those null values.
        List<IdNamePair> emptyClients = null;
        Parcelable.Creator<LocationRequestParams> creator = null;
        try {
            emptyClients = Collections.emptyList();
            creator = new LocationRequestParamsCreator();
        } catch (ParcelableInitException unused) {
        }
        EMPTY_CLIENTS = emptyClients;
        CREATOR = creator;
    }

    /**
     * Takes every serialized field; enabled is not a parameter and keeps its initial value true.
     */
    LocationRequestParams(LocationRequest request, List<IdNamePair> clients, String tag, boolean fused, boolean suppressDebug, boolean lowPower, String moduleId) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
        this.fused = fused;
        this.suppressDebug = suppressDebug;
        this.lowPower = lowPower;
        this.moduleId = moduleId;
    }

    /**
     * Builds params with only the request set: the shared empty client list, null tag and module
     * id, and fused, suppressDebug and lowPower all false. It returns null if
     * ParcelableInitException is thrown.
     */
    @Deprecated
    public static LocationRequestParams createFromRequest(LocationRequest request) {
        try {
            return new LocationRequestParams(request, EMPTY_CLIENTS, null, false, false, false, null);
        } catch (ParcelableInitException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        LocationRequest locationRequest = null;
        if (!(obj instanceof LocationRequestParams)) {
            return false;
        }
        LocationRequestParams locationRequestParams = (LocationRequestParams) obj;
        // Integer.parseInt("0") is 0, so this branch never runs and locationRequest always holds
        // this.request.
        if (Integer.parseInt("0") != 0) {
            locationRequestParams = null;
        } else {
            locationRequest = this.request;
        }
        // References go through ObjectHelper.equal and booleans through ==; since the request is
        // one of the compared fields, equal objects also share the request-based hash below.
        return ObjectHelper.equal(locationRequest, locationRequestParams.request) && ObjectHelper.equal(this.clients, locationRequestParams.clients) && ObjectHelper.equal(this.tag, locationRequestParams.tag) && this.fused == locationRequestParams.fused && this.suppressDebug == locationRequestParams.suppressDebug && this.lowPower == locationRequestParams.lowPower && ObjectHelper.equal(this.moduleId, locationRequestParams.moduleId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        try {
            // Only the request feeds the hash, so a null request throws NullPointerException here,
            // which the ParcelableInitException handler does not catch.
            return this.request.hashCode();
        } catch (ParcelableInitException unused) {
            return 0;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output starts with the request, adds tag and module id segments when present, then
        // fused, clients and suppressDebug, and ends with a lowPower segment only when that flag
        // is set. Each label comes from TextHelper.transform.
        StringBuilder sb2 = new StringBuilder();
        LocationRequestParams locationRequestParams = null;
        StringBuilder sb;
        if (Integer.parseInt("0") != 0) {
            sb = null;
        } else {
            locationRequestParams = this;
            sb = sb2;
        }
        sb2.append(locationRequestParams.request);
        // A null tag or module id drops both the label and the value from the text.
        if (this.tag != null) {
            int random = TextHelper.nextRandomPositive();
            sb.append(TextHelper.transform(random * 5 % random == 0 ? "" : TextHelper.transform("", 9), -1));
            sb.append(this.tag);
        }
        if (this.moduleId != null) {
            int random = TextHelper.nextRandomPositive();
            sb.append(TextHelper.transform(random * 2 % random != 0 ? TextHelper.transform("", 59) : "", 5));
            sb.append(this.moduleId);
        }
        int random = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(random * 3 % random == 0 ? "" : TextHelper.transform("", 112), 70));
        sb.append(this.fused);
        int random2 = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(random2 * 4 % random2 != 0 ? StringTable.transform(99, "") : "", 1029));
        sb.append(this.clients);
        int random3 = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(random3 * 4 % random3 != 0 ? StringTable.transform(113, "") : "", 3135));
        if (Integer.parseInt("0") == 0) {
            sb.append(this.suppressDebug);
        }
        if (this.lowPower) {
            int random4 = TextHelper.nextRandomPositive();
            sb.append(TextHelper.transform(random4 * 2 % random4 == 0 ? "" : TextHelper.transform("", 48), 4));
        }
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every condition string stays "0", so each Integer.parseInt test is false and every field
        // is written in id order; the counters c and c2 only choose between those branches.
        String str = "0";
        int parseInt = Integer.parseInt("0");
        int header = 1;
        String str2 = "0";
        int c;
        String str3;
        LocationRequestParams locationRequestParams;
        int start;
        if (parseInt != 0) {
            c = 13;
            str3 = "0";
            locationRequestParams = null;
            start = 1;
        } else {
            // The value returned here is carried through header and handed to finishObjectHeader
            // once all fields are written, which closes the object.
            start = SafeParcelWriter.beginObjectHeader(parcel);
            locationRequestParams = this;
            c = 9;
            str3 = "0";
        }
        if (c != 0) {
            // Ids 1 and 5 through 10 must match the cases in LocationRequestParamsCreator; ids 2
            // to 4 are never written.
            SafeParcelWriter.writeParcelable(parcel, 1, locationRequestParams.request, i, false);
            str3 = "0";
            header = start;
            c = 0;
        } else {
            c += 12;
        }
        if (Integer.parseInt(str3) != 0) {
            c += 4;
        } else {
            SafeParcelWriter.writeParcelableList(parcel, 5, locationRequestParams.clients, false);
            c += 8;
            str3 = "0";
        }
        int c2;
        if (c != 0) {
            SafeParcelWriter.writeString(parcel, 6, locationRequestParams.tag, false);
            str3 = "0";
            c2 = 0;
        } else {
            c2 = c + 5;
        }
        if (Integer.parseInt(str3) != 0) {
            c2 += 5;
            str2 = str3;
        } else {
            SafeParcelWriter.writeBoolean(parcel, 7, locationRequestParams.fused);
            c2 += 3;
        }
        if (c2 != 0) {
            SafeParcelWriter.writeBoolean(parcel, 8, locationRequestParams.suppressDebug);
            c2 = 0;
        } else {
            c2 += 14;
            str = str2;
        }
        if (Integer.parseInt(str) != 0) {
            c2 += 15;
        } else {
            SafeParcelWriter.writeBoolean(parcel, 9, locationRequestParams.lowPower);
            c2 += 10;
        }
        if (c2 != 0) {
            SafeParcelWriter.writeString(parcel, 10, locationRequestParams.moduleId, false);
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
