/*
 * Rebuilds an IdNamePair from a safe-parcel object. The object header gives the end position, and
 * tagged fields are then read until that position is reached.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class IdNamePairCreator implements Parcelable.Creator<IdNamePair> {
    @Override
    public final IdNamePair createFromParcel(Parcel parcel) {
        // id stays 0 and name stays null when their field is absent. Fields 1 and 2 may come in
        // either order, and a repeated field overwrites the earlier value.
        int end = SafeParcelReader.validateObjectHeader(parcel), id = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                id = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                name = SafeParcelReader.readString(parcel, header);
                break;
            default:
                // Unknown field ids are skipped rather than rejected, so a parcel with extra
                // fields still decodes.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdNamePair(id, name);
    }

    @Override
    public final IdNamePair[] newArray(int size) {
        return new IdNamePair[size];
    }
}
