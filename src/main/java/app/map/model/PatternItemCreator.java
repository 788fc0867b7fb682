package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Parcelable creator for PatternItem. It reads field 2 as the int type and field 3 as a boxed
 * Float length, skipping any other field. A missing type stays 0, and a missing length stays null
 * instead of becoming 0. For example, a parcel holding only field 2 with value 1 gives
 * PatternItem(1, null).
 */
public final class PatternItemCreator implements Parcelable.Creator<PatternItem> {
    @Override
    public final PatternItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        Float length = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The boxed read keeps the difference between "no length" and a length of 0.
                    length = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the reader stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternItem(type, length);
    }

    @Override
    public final PatternItem[] newArray(int size) {
        return new PatternItem[size];
    }
}
