package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

/** Stands in for Play services' common.api.Scope: an OAuth scope named by its string, compared by it. */
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel p) {
            int end = SafeParcelReader.validateObjectHeader(p);
            String uri = null;
            while (p.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(p);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    uri = SafeParcelReader.readString(p, header);
                } else {
                    SafeParcelReader.skipUnknownField(p, header);
                }
            }
            SafeParcelReader.ensureAtEnd(p, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String uri;

    /**
     * Accepts a null or empty scope string, while Play services' Scope constructor rejects a null
     * or empty scope URI.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && java.util.Objects.equals(uri, ((Scope) o).uri);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(uri);
    }

    @Override
    public String toString() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, uri, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
