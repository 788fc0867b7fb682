/*
 * Reads a LocationRequestUpdate back from a parcel. It collects the version code, params,
 * PendingIntent and three binders by field id, skips unknown ids, checks the end position, and
 * passes everything to the constructor, which turns the binders into interfaces.
 */
package app.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class LocationRequestUpdateCreator implements Parcelable.Creator<LocationRequestUpdate> {
    @Override // android.os.Parcelable.Creator
    public final LocationRequestUpdate[] newArray(int i) {
        return new LocationRequestUpdate[i];
    }

    @Override // android.os.Parcelable.Creator
    public final LocationRequestUpdate createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = "0";
        int c;
        String str2;
        // Never true, so the end position from validateObjectHeader is kept.
        if (Integer.parseInt("0") != 0) {
            c = 11;
            str2 = "0";
            validateObjectHeader = 1;
        } else {
            str2 = "34";
            c = 7;
        }
        Integer.parseInt(c == 0 ? str2 : str);
        LocationRequestParams locationRequestParams = null;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        // The version code defaults to 1 when field 1 is absent; the factory methods in
        // LocationRequestUpdate write 2.
        int i2 = 1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    // Nested params are decoded by LocationRequestParams.CREATOR, so both formats
                    // must agree on their field ids.
                    locationRequestParams = SafeParcelReader.readParcelable(parcel, readHeader, LocationRequestParams.CREATOR);
                    break;
                case 3:
                    iBinder = SafeParcelReader.readStrongBinder(parcel, readHeader);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 5:
                    iBinder2 = SafeParcelReader.readStrongBinder(parcel, readHeader);
                    break;
                case 6:
                    iBinder3 = SafeParcelReader.readStrongBinder(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped by header, keeping decoding working when extra
                    // fields are present.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms reading stopped at the end recorded by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LocationRequestUpdate(i2, locationRequestParams, iBinder, pendingIntent, iBinder2, iBinder3);
    }
}
