package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Parcelable creator that rebuilds LocationRequestData from a safe-parcel stream. It reads the
 * object header to find where the object ends, then walks the tagged fields until that position.
 * Field ids 1 and 2 are ints and ids 3 and 4 are longs. Any field the parcel leaves out keeps its
 * default of 0. For example, a parcel holding only field 3 with value 500 produces
 * LocationRequestData(0, 0, 500, 0).
 */
public final class ParseFailure implements Parcelable.Creator<LocationRequestData> {
    @Override
    public final LocationRequestData createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        long third = 0;
        long fourth = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped by their encoded size. This lets parcels that carry extra
            // fields still be read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestData(first, second, third, fourth);
    }

    @Override
    public final LocationRequestData[] newArray(int size) {
        // Returns an array of nulls sized for the caller to fill.
        return new LocationRequestData[size];
    }
}
