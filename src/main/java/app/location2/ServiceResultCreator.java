/*
 * Decodes a LocationUpdateRequest from a parcel. It reads a version, a LocationBatch and two
 * binders by field id, skips unknown ids, checks the end position and builds the object. A
 * ParcelReadException during decoding yields null instead.
 */
package app.location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class ServiceResultCreator implements Parcelable.Creator<LocationUpdateRequest> {
    @Override // android.os.Parcelable.Creator
    public final LocationUpdateRequest[] newArray(int i) {
        return new LocationUpdateRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final LocationUpdateRequest createFromParcel(Parcel parcel) {
        try {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Never true, so end stays at the object's end position.
            if (Integer.parseInt("0") != 0) {
                end = 1;
            }
            // The version defaults to 1; the batch and both binders stay null when their fields
            // are absent.
            int i = 1;
            LocationBatch locationBatch = null;
            IBinder iBinder = null;
            IBinder iBinder2 = null;
            while (parcel.dataPosition() < end) {
                int readHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(readHeader)) {
                    case 1:
                        i = SafeParcelReader.readInt(parcel, readHeader);
                        break;
                    case 2:
                        locationBatch = SafeParcelReader.readParcelable(parcel, readHeader, LocationBatch.CREATOR);
                        break;
                    case 3:
                        iBinder = SafeParcelReader.readStrongBinder(parcel, readHeader);
                        break;
                    case 4:
                        iBinder2 = SafeParcelReader.readStrongBinder(parcel, readHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                        break;
                }
            }
            // Checks that reading stopped exactly at the recorded end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationUpdateRequest(i, locationBatch, iBinder, iBinder2);
        } catch (ParcelReadException unused) {
            return null;
        }
    }
}
