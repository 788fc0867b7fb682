/*
 * Rebuilds a ServiceResponse from a safe-parcel object. Five tagged fields are collected into
 * locals up to the header's end position, and the response is built from them once that position
 * is reached.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import api.availability.Status2;
import app.parcel.SafeParcelReader;

public final class ServiceResponseCreator implements Parcelable.Creator<ServiceResponse> {
    @Override
    public final ServiceResponse createFromParcel(Parcel parcel) {
        // These defaults hold for any field the parcel leaves out: version 0, a null binder, a
        // null status, and both flags false.
        int end = SafeParcelReader.validateObjectHeader(parcel), versionCode = 0;
        IBinder serviceBinder = null;
        Status2 connectionResult = null;
        boolean valid = false, complete = false;
        // Each case simply reassigns its local, so when a field id appears twice the later value
        // wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                versionCode = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                serviceBinder = SafeParcelReader.readStrongBinder(parcel, header);
                break;
            case 3:
                connectionResult = SafeParcelReader.readParcelable(parcel, header, Status2.CREATOR);
                break;
            case 4:
                valid = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 5:
                complete = SafeParcelReader.readBoolean(parcel, header);
                break;
            default:
                // Unknown ids are skipped, not rejected, so a parcel that carries extra fields
                // still decodes.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This check against the header's end runs before the response is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceResponse(versionCode, serviceBinder, connectionResult, valid, complete);
    }

    @Override
    public final ServiceResponse[] newArray(int size) {
        return new ServiceResponse[size];
    }
}
