/*
 * A safe-parcelable holder of a Bundle and a Feature array. writeToParcel writes them as fields 1
 * and 2, and CREATOR reads them back by filling a fresh instance field by field.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import api.availability.Feature;
import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/** What the host sends with a bound service: its extras and the features it serves. */
public final class ResolveResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveResult> CREATOR = new Parcelable.Creator<ResolveResult>() {
        @Override
        public ResolveResult createFromParcel(Parcel parcel) {
            // The reader loops over tagged fields until it reaches the end recorded in the object
            // header. Unknown ids are skipped, and a field that never appears leaves its member
            // null.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ResolveResult result = new ResolveResult();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    result.bundle = SafeParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    result.features = SafeParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return result;
        }

        @Override
        public ResolveResult[] newArray(int size) {
            return new ResolveResult[size];
        }
    };

    /**
     * These fields are package-private so the creator can assign them directly; either one may be
     * null.
     */
    Bundle bundle;
    Feature[] features;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start offset returned here is handed to finishObjectHeader, so every field write
        // must fall between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids written here must match the cases in CREATOR. Otherwise the values are
        // skipped as unknown when the object is read back.
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.writeParcelableArray(parcel, 2, features, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
