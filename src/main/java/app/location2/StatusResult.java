/*
 * Result wrapper around a single Status that can be parceled as field 1. CREATOR decodes it with
 * StatusResultCreator.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.api2.Result;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private static final StatusResult EMPTY;
    private final Status status;

    static {
        // If StatusResultInitException is thrown, whatever was not yet assigned stays null, and
        // the constants take those null values.
        StatusResult statusResult = null;
        Parcelable.Creator<StatusResult> creator = null;
        try {
            statusResult = new StatusResult(Status.RESULT_SUCCESS);
            creator = new StatusResultCreator();
        } catch (StatusResultInitException unused) {
        }
        EMPTY = statusResult;
        CREATOR = creator;
    }

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Integer.parseInt("0") is 0, so step is 8, the Status is always written, and header
        // carries the start position to finishObjectHeader.
        int parseInt = Integer.parseInt("0");
        int header = 1;
        int step;
        StatusResult statusResult;
        int start;
        if (parseInt != 0) {
            step = 4;
            statusResult = null;
            start = 1;
        } else {
            start = SafeParcelWriter.beginObjectHeader(parcel);
            statusResult = this;
            step = 8;
        }
        if (step != 0) {
            SafeParcelWriter.writeParcelable(parcel, 1, statusResult.getStatus(), i, false);
            header = start;
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
