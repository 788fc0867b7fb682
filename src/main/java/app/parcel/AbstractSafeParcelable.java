/*
 * describeContents is final and always returns 0, so no subclass can report special contents such
 * as file descriptors.
 */
package app.parcel;

import android.os.Parcelable;

/** Base of the parcelables written field by field with SafeParcelWriter; none carries file descriptors. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
