// Stand-in for the Play services GoogleMapOptions: the options a map fragment hands to its delegate
// when it is inflated. The layout sets none, so it is sent as an empty SafeParcel.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

public final class GoogleMapOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Every field is skipped and the writer puts none, so no option survives a parcel,
                // unlike Play services, which keeps map type and camera.
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
