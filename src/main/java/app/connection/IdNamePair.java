/*
 * Pairs an integer id with a name as a parcelable value. Equality needs the same id and equal
 * names, the hash uses only the id, and writeToParcel stores the two as safe-parcel fields 1 and
 * 2.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public class IdNamePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdNamePair> CREATOR = new IdNamePairCreator();
    private final int id;
    private final String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o != null && o instanceof IdNamePair) {
            IdNamePair other = (IdNamePair) o;
            if (other.id == this.id && ObjectHelper.equal(other.name, this.name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Equal pairs always share an id, so hashing the id alone stays consistent with equals; pairs
     * that differ only by name collide.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        // Reserves 12 extra chars for the id and colon, since an int prints as at most 11
        // characters. Id 7 with name "abc" gives "7:abc", and a null name prints as "null".
        StringBuilder builder = new StringBuilder(String.valueOf(this.name).length() + 12);
        builder.append(this.id);
        return builder.append(":").append(this.name).toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int title = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.id);
        SafeParcelWriter.writeString(out, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(out, title);
    }
}
