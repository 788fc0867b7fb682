// Stand-in for the Play services LocationAvailability: whether the location service can currently give
// fixes, sent to a location callback as a SafeParcel (1 available).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

public final class LocationAvailability implements Parcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean available = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    available = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationAvailability(available);
        }

        @Override
        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };

    /**
     * Only writeToParcel reads this flag back; Play services' LocationAvailability exposes
     * availability through isLocationAvailable.
     */
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, available);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
