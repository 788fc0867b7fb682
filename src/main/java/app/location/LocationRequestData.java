/*
 * Holds an immutable location request made of priority, accuracy, interval and fastest interval.
 * It gives value equality over those four fields, a hash over the same four and a labelled text
 * form. It also writes them as safe-parcel fields 1 to 4 inside one object header. The no-argument
 * constructor sets every field to zero. CREATOR is assigned once in the static block from a
 * ParseFailure instance and stays null if that construction throws ParcelException.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ObjectHelper;
import parcel.SafeParcelBase;
import app.parcel.SafeParcelWriter;

import strings.StringTable;

public final class LocationRequestData extends SafeParcelBase {
    public static final Parcelable.Creator<LocationRequestData> CREATOR;
    private final int accuracy;
    private final long fastestIntervalMillis;
    private final long intervalMillis;
    private final int priority;

    public LocationRequestData() {
        this(0, 0, 0L, 0L);
    }

    /**
     * Arguments come in the order priority, accuracy, interval, fastest interval, which differs
     * from the field declaration order, so callers must pass intervalMillis before
     * fastestIntervalMillis.
     */
    LocationRequestData(int priority, int accuracy, long intervalMillis, long fastestIntervalMillis) {
        this.priority = priority;
        this.accuracy = accuracy;
        this.intervalMillis = intervalMillis;
        this.fastestIntervalMillis = fastestIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        try {
            // Compares exact classes, so a subclass instance is never equal; because the class is
            // final, this only rules out other types, and null is already handled above.
            if (LocationRequestData.class != obj.getClass()) {
                return false;
            }
            LocationRequestData locationRequestData = (LocationRequestData) obj;
            // All four fields must match; for example, equal priority and accuracy with intervals
            // of 1000 and 2000 give false.
            return this.priority == locationRequestData.priority && this.accuracy == locationRequestData.accuracy && this.intervalMillis == locationRequestData.intervalMillis && this.fastestIntervalMillis == locationRequestData.fastestIntervalMillis;
        } catch (ParcelException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash takes accuracy, priority, fastest interval and interval in that order; equal
        // objects hash alike because the same four values feed ObjectHelper.hash.
        Object[] values = new Object[4];
        // Integer.parseInt("0") is zero, so source is this instance.
        LocationRequestData source = Integer.parseInt("0") != 0 ? null : this;
        values[0] = source.accuracy;
        values[1] = this.priority;
        values[2] = this.fastestIntervalMillis;
        values[3] = this.intervalMillis;
        return ObjectHelper.hash(values);
    }

    @Override
    public final String toString() {
        int seed = TextHelper.nextRandomPositive();
        // Text is built as a prefix followed by four labels, each followed by a field value, in
        // the order priority, accuracy, fastest interval, interval.
        StringBuilder sb = new StringBuilder(TextHelper.decode(seed * 5 % seed != 0 ? TextHelper.decode("", 74) : "", 213));
        StringBuilder result;
        if (Integer.parseInt("0") != 0) {
            result = null;
            seed = 1;
        } else {
            // This else branch always runs, so result and sb are the same builder, and
            // result.toString below returns everything appended.
            seed = TextHelper.nextRandomPositive();
            result = sb;
        }
        sb.append(TextHelper.decode(seed * 5 % seed != 0 ? StringTable.lookup(42, "") : "", 82));
        sb.append(this.priority);
        seed = TextHelper.nextRandomPositive();
        sb.append(TextHelper.decode(seed * 5 % seed != 0 ? StringTable.lookup(22, "") : "", 4));
        sb.append(this.accuracy);
        seed = TextHelper.nextRandomPositive();
        sb.append(TextHelper.decode(seed * 2 % seed == 0 ? "" : TextHelper.decode("", 126), 3));
        sb.append(this.fastestIntervalMillis);
        seed = TextHelper.nextRandomPositive();
        sb.append(TextHelper.decode(seed * 2 % seed == 0 ? "" : TextHelper.decode("", 85), 671));
        sb.append(this.intervalMillis);
        return result.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        LocationRequestData source;
        int header;
        if (Integer.parseInt("0") != 0) {
            source = null;
            header = 1;
        } else {
            // The value returned here is passed to finishObjectHeader after the four fields, so
            // every field write must stay between these two calls.
            header = SafeParcelWriter.beginObjectHeader(parcel);
            source = this;
        }
        // Field numbers 1 to 4 carry priority, accuracy, interval and fastest interval; any reader
        // must use the same numbers to get the values back.
        SafeParcelWriter.writeInt(parcel, 1, source.priority);
        SafeParcelWriter.writeInt(parcel, 2, source.accuracy);
        SafeParcelWriter.writeLong(parcel, 3, source.intervalMillis);
        SafeParcelWriter.writeLong(parcel, 4, source.fastestIntervalMillis);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    static {
        // Starts at null so that CREATOR is still assigned exactly once when the constructor
        // throws.
        Parcelable.Creator<LocationRequestData> creator = null;
        try {
            creator = new ParseFailure();
        } catch (ParcelException e) {
        }
        CREATOR = creator;
    }
}
