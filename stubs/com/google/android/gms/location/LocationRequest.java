// Stand-in for the Play services LocationRequest: the interval, fastest interval and priority that
// the app sets, sent to the location service as a SafeParcel (1 priority,
// 2 interval, 3 fastest interval).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

public final class LocationRequest implements Parcelable {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LocationRequest request = new LocationRequest();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: request.priority = SafeParcelReader.readInt(parcel, header); break;
                    case 2: request.interval = SafeParcelReader.readLong(parcel, header); break;
                    case 3: request.fastestInterval = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return request;
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    /**
     * These start at zero, while the Play services no-argument LocationRequest starts at
     * balanced-power priority with nonzero intervals.
     */
    private int priority;
    private long interval;
    private long fastestInterval;

    /** Sets the interval between updates, in milliseconds. */
    public LocationRequest setInterval(long millis) {
        // None of the three setters checks its value, so a negative interval or an unknown
        // priority is kept; Play services throws IllegalArgumentException for these.
        this.interval = millis;
        return this;
    }

    /** Sets the fastest interval at which the app takes updates, in milliseconds. */
    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    /** Sets the priority (accuracy against power). */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocationRequest)) {
            return false;
        }
        LocationRequest other = (LocationRequest) o;
        return priority == other.priority && interval == other.interval && fastestInterval == other.fastestInterval;
    }

    @Override
    public int hashCode() {
        return (priority * 31 + Long.hashCode(interval)) * 31 + Long.hashCode(fastestInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, priority);
        SafeParcelWriter.writeLong(dest, 2, interval);
        SafeParcelWriter.writeLong(dest, 3, fastestInterval);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
