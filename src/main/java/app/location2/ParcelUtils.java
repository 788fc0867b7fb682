/*
 * Encodes values onto a Parcel in a fixed layout and reads them back. A parcelable is written as
 * int 1 followed by its body, or as int 0 for null, and readParcelable reverses this. A boolean is
 * written as int 1 or 0, and an interface as its binder, or null.
 */
package app.location2;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    /**
     * Set once from this class's own loader, and null if that lookup throws ParcelReadException2.
     */
    private static final ClassLoader classLoader;

    static {
        ClassLoader classLoader2;
        try {
            classLoader2 = ParcelUtils.class.getClassLoader();
        } catch (ParcelReadException2 e) {
            classLoader2 = null;
        }
        classLoader = classLoader2;
    }

    protected ParcelUtils() {
    }

    /**
     * For example, a leading 0 returns null without calling the creator, while a 1 lets the
     * creator read the body that follows.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        try {
            return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        } catch (ParcelReadException2 e) {
            return null;
        }
    }


    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        try {
            if (parcelable == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            // Written with flags 0.
            parcelable.writeToParcel(parcel, 0);
        } catch (ParcelReadException2 e) {
        }
    }

    public static void writeBoolean(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        writeInterface(parcel, iInterface);
    }

    /**
     * A null bitmap writes only the int 0, because it goes through the nullable-parcelable format.
     */
    public static void writeBitmap(Parcel parcel, Bitmap bitmap) {
        writeParcelable(parcel, bitmap);
    }
}
