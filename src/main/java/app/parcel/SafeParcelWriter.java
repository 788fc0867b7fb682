/*
 * Writes Parcel fields in the header-plus-body layout that SafeParcelReader reads. Fixed-width
 * values get a single header int packing field id and size. Variable-size values get an extended
 * header with a zero size placeholder; the body is written next, and finishSize fills in the real
 * size. An object starts with beginObjectHeader, and the position it returns must be passed to
 * finishObjectHeader after the object's fields. A null value writes nothing, or a zero-size header
 * when writeNull is set, which the reader turns back into null.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    /**
     * 20293 is the object header id that validateObjectHeader checks. The returned body start is
     * what finishObjectHeader needs.
     */
    public static int beginObjectHeader(Parcel parcel) {
        try {
            return writeHeaderPlaceholder(parcel, 20293);
        } catch (ParcelWriteException unused) {
            return 0;
        }
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        try {
            // This records the object's total size, so it belongs after the last field; called
            // earlier, it records a short size.
            finishSize(parcel, start);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        try {
            writeHeader(parcel, id, 4);
            // Booleans go out as a 4-byte int, 1 or 0.
            parcel.writeInt(value ? 1 : 0);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle != null) {
            // The bundle's length is not known in advance, so a placeholder header goes first and
            // its size is filled in after the body.
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            // "0" parses to 0, so the bundle is always written and the placeholder position is
            // kept.
            if (Integer.parseInt("0") != 0) {
                writeHeaderPlaceholder = 1;
            } else {
                parcel.writeBundle(bundle);
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            // A zero-size header tells the reader the value was null.
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeByte(Parcel parcel, int id, byte b) {
        try {
            writeHeader(parcel, id, 4);
            // The byte is widened to an int, which matches the 4-byte size readByte expects.
            parcel.writeInt(b);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeDouble(Parcel parcel, int id, double d) {
        try {
            writeHeader(parcel, id, 8);
            parcel.writeDouble(d);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeFloat(Parcel parcel, int id, float f) {
        try {
            writeHeader(parcel, id, 4);
            parcel.writeFloat(f);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeFloatObject(Parcel parcel, int id, Float f, boolean writeNull) {
        try {
            if (f != null) {
                writeHeader(parcel, id, 4);
                parcel.writeFloat(f.floatValue());
            } else if (writeNull) {
                writeHeader(parcel, id, 0);
            }
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder iBinder, boolean writeNull) {
        if (iBinder != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            if (Integer.parseInt("0") != 0) {
                writeHeaderPlaceholder = 1;
            } else {
                parcel.writeStrongBinder(iBinder);
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        try {
            writeHeader(parcel, id, 4);
            parcel.writeInt(value);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            if (Integer.parseInt("0") != 0) {
                writeHeaderPlaceholder = 1;
            } else {
                parcel.writeList(list);
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        try {
            writeHeader(parcel, id, 8);
            parcel.writeLong(value);
        } catch (ParcelWriteException unused) {
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            if (Integer.parseInt("0") != 0) {
                writeHeaderPlaceholder = 1;
            } else {
                // The parcelable writes its own contents here; finishSize then records the whole
                // span as this field's size.
                parcelable.writeToParcel(parcel, flags);
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            if (Integer.parseInt("0") != 0) {
                writeHeaderPlaceholder = 1;
            } else {
                parcel.writeString(str);
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] parcelables, int flags, boolean writeNull) {
        if (parcelables != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            // The element count comes first. "0" parses to 0, so the count is the array length.
            int length = Integer.parseInt("0") != 0 ? 1 : parcelables.length;
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                T t = parcelables[index];
                if (t == null) {
                    // A 0 word stands in for a null element. A non-null element gets a size word
                    // followed by its body.
                    parcel.writeInt(0);
                } else {
                    writeParcelableBody(parcel, t, flags);
                }
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, id);
            int size = Integer.parseInt("0") != 0 ? 1 : list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                Parcelable parcelable = list.get(index);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are always written with flags 0, while the array variant
                    // passes the caller's flags through.
                    writeParcelableBody(parcel, parcelable, 0);
                }
            }
            finishSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    /**
     * Writes the field header with a size placeholder and returns the position just after it.
     */
    private static int writeHeaderPlaceholder(Parcel parcel, int id) {
        // 0xffff in the high half marks an extended header, so the reader takes the size from the
        // following int. Example: id 5 gives 0xffff0005.
        int header = id | 0xffff0000;
        try {
            parcel.writeInt(header);
            // Placeholder size, overwritten later by finishSize.
            parcel.writeInt(0);
            // The returned position is the body start. finishSize measures from it and expects the
            // placeholder in the 4 bytes just before it.
            return parcel.dataPosition();
        } catch (ParcelWriteException unused) {
            return 0;
        }
    }

    /**
     * Writes a marker int, then the parcelable, then replaces the marker with the size of the written body.
     */
    private static <T extends Parcelable> void writeParcelableBody(Parcel parcel, T t, int flags) {
        // This is the position of the size word that will later hold the body length.
        int dataPosition = parcel.dataPosition();
        String positionFlag = "0";
        int parseInt = Integer.parseInt("0");
        String pendingFlag = "33";
        int end = 1;
        int state;
        String writeFlag;
        if (parseInt != 0) {
            state = 9;
            writeFlag = "0";
            dataPosition = 1;
        } else {
            // "0" parses to 0, so this branch runs and a temporary 1 is written where the size
            // will go.
            parcel.writeInt(1);
            writeFlag = "33";
            state = 3;
        }
        int sizeState = 0;
        int bodyStart;
        if (state != 0) {
            // state is 3 here, so bodyStart is the position just after the marker and writeFlag
            // becomes "0".
            bodyStart = parcel.dataPosition();
            writeFlag = "0";
            state = 0;
        } else {
            state += 8;
            bodyStart = 1;
        }
        if (Integer.parseInt(writeFlag) != 0) {
            state += 13;
            pendingFlag = writeFlag;
        } else {
            // writeFlag is "0", so the element is written and state becomes 6.
            t.writeToParcel(parcel, flags);
            state += 6;
        }
        if (state != 0) {
            end = parcel.dataPosition();
        } else {
            sizeState = state + 7;
            positionFlag = pendingFlag;
        }
        if (Integer.parseInt(positionFlag) != 0) {
            sizeState += 12;
        } else {
            // positionFlag is still "0", so the cursor returns to the marker. sizeState then
            // becomes 2, so the marker is overwritten with the body length. Example: a marker at
            // 20 and a body from 24 to 60 write 36 at 20.
            parcel.setDataPosition(dataPosition);
            sizeState += 2;
        }
        if (sizeState != 0) {
            parcel.writeInt(end - bodyStart);
        }
        // Restores the cursor to the end of the body so the next element follows it.
        parcel.setDataPosition(end);
    }

    /**
     * Writes the number of bytes written since {@code start} into the size placeholder just before it.
     */
    private static void finishSize(Parcel parcel, int start) {
        // The current position is the end of the field's body.
        int dataPosition = parcel.dataPosition();
        String positionFlag = "0";
        int parseInt = Integer.parseInt("0");
        int size = 1;
        int state;
        String stateFlag;
        int begin;
        int restorePosition;
        if (parseInt != 0) {
            state = 9;
            stateFlag = "0";
            begin = 1;
            restorePosition = 1;
        } else {
            state = 15;
            stateFlag = "17";
            begin = start;
            restorePosition = dataPosition;
        }
        if (state != 0) {
            // The else branch above set state to 15 and begin to start. So size is the number of
            // bytes written since start, and the cursor moves to the placeholder 4 bytes before
            // it.
            size = dataPosition - begin;
            parcel.setDataPosition(start - 4);
        } else {
            positionFlag = stateFlag;
        }
        if (Integer.parseInt(positionFlag) == 0) {
            // positionFlag is still "0", so the size is written. Example: start 8 and current
            // position 28 write 20 at position 4, then the cursor returns to 28.
            parcel.writeInt(size);
        }
        parcel.setDataPosition(restorePosition);
    }

    /**
     * Sizes of 0xffff or more go into a separate int after the header.
     */
    private static void writeHeader(Parcel parcel, int id, int size) {
        try {
            // 65535 in the high half is the escape value, so sizes from it upward use the extended
            // form: a 0xffff-marked header, then the size as its own int.
            if (size >= 65535) {
                parcel.writeInt(id | 0xffff0000);
                parcel.writeInt(size);
                return;
            }
            // Example: id 3 and size 4 pack to 0x00040003.
            parcel.writeInt((size << 16) | id);
        } catch (ParcelWriteException unused) {
        }
    }
}
