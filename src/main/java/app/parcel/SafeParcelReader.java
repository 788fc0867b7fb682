/*
 * Reads fields from a Parcel in which each field is a header int followed by a body. The header's
 * low 16 bits hold the field id and its high 16 bits hold the body size, or 0xffff there to mean
 * the size follows as a separate int. validateObjectHeader checks the enclosing object header and
 * returns where the object ends, readHeader fetches each field header, and ensureAtEnd compares
 * the final cursor with that end. Fixed-width readers require the declared size to equal their
 * width. Variable readers return null for size 0 and otherwise jump to the body start plus the
 * declared size.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.location.TextHelper;
import strings.StringTable;

public class SafeParcelReader {
    public static Bundle readBundle(Parcel parcel, int header) {
        try {
            // readSize must run first: for an extended header it consumes the size int, so the
            // position taken next is the start of the bundle body.
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            // A size of 0 is how the writer marks a null value, and the cursor then already sits
            // at the field's end.
            if (readSize == 0) {
                return null;
            }
            Bundle readBundle = parcel.readBundle();
            // Jumping to start plus declared size, rather than trusting how far readBundle moved,
            // keeps the cursor aligned on the next header. Example: a body at 40 with size 24
            // continues at 64.
            parcel.setDataPosition(dataPosition + readSize);
            return readBundle;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            T t = creator.createFromParcel(parcel);
            // As in readBundle, reading resumes at the declared end of the field no matter how
            // much the creator consumed.
            parcel.setDataPosition(dataPosition + readSize);
            return t;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static String readString(Parcel parcel, int header) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            String readString = parcel.readString();
            parcel.setDataPosition(dataPosition + readSize);
            return readString;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            // createTypedArray reads its own element count from the body, but the declared size
            // still decides where the next field starts.
            T[] array = parcel.createTypedArray(creator);
            parcel.setDataPosition(dataPosition + readSize);
            return array;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
            parcel.setDataPosition(dataPosition + readSize);
            return createTypedArrayList;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        try {
            // end is expected to be the value returned by validateObjectHeader. Any other cursor
            // position means the fields fell short of or ran past the object, and a
            // ParcelException carrying the expected end is thrown.
            if (parcel.dataPosition() != end) {
                int key = StringTable.nextKey();
                String lookup = StringTable.lookup(92, key * 5 % key == 0 ? "" : TextHelper.transform("", 25));
                StringBuilder sb = new StringBuilder(37);
                sb.append(lookup);
                sb.append(end);
                throw new ParcelException(sb.toString(), parcel);
            }
        } catch (CipherHelper unused) {
        }
    }

    public static int getFieldId(int header) {
        // Example: header 0x00040003 gives field id 3.
        return header & 0xffff;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        try {
            enforceSize(parcel, header, 4);
            // The field must declare exactly 4 bytes, and any non-zero int reads as true.
            return parcel.readInt() != 0;
        } catch (CipherHelper unused) {
            return false;
        }
    }

    public static byte readByte(Parcel parcel, int header) {
        try {
            enforceSize(parcel, header, 4);
            // The byte travels as a full int, and the cast keeps only its low 8 bits, so for
            // example 0x1FF becomes -1.
            return (byte) parcel.readInt();
        } catch (CipherHelper unused) {
            return 0;
        }
    }

    public static double readDouble(Parcel parcel, int header) {
        try {
            // Doubles, like longs, must declare 8 bytes.
            enforceSize(parcel, header, 8);
            return parcel.readDouble();
        } catch (CipherHelper unused) {
            return 0.0;
        }
    }

    public static float readFloat(Parcel parcel, int header) {
        try {
            enforceSize(parcel, header, 4);
            return parcel.readFloat();
        } catch (CipherHelper unused) {
            return 0.0f;
        }
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        try {
            int readSize = readSize(parcel, header);
            // Size 0 marks a null Float that was written with writeNull set.
            if (readSize == 0) {
                return null;
            }
            // The size already read is passed in instead of calling enforceSize. That call would
            // run readSize again and, for an extended header, consume a second int.
            enforceExactSize(parcel, header, readSize, 4);
            return Float.valueOf(parcel.readFloat());
        } catch (CipherHelper unused) {
            return null;
        }
    }

    public static int readHeader(Parcel parcel) {
        // Only the raw header is read; getFieldId and readSize decode it afterwards.
        return parcel.readInt();
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            IBinder readStrongBinder = parcel.readStrongBinder();
            parcel.setDataPosition(dataPosition + readSize);
            return readStrongBinder;
        } catch (CipherHelper e) {
            return null;
        }
    }

    public static int readInt(Parcel parcel, int header) {
        try {
            enforceSize(parcel, header, 4);
            return parcel.readInt();
        } catch (CipherHelper unused) {
            return 0;
        }
    }

    public static void readList(Parcel parcel, int header, List list, ClassLoader classLoader) {
        try {
            int readSize = readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return;
            }
            // The caller's list is filled in place; with size 0 it is left unchanged.
            parcel.readList(list, classLoader);
            parcel.setDataPosition(dataPosition + readSize);
        } catch (CipherHelper unused) {
        }
    }

    public static long readLong(Parcel parcel, int header) {
        try {
            enforceSize(parcel, header, 8);
            return parcel.readLong();
        } catch (CipherHelper unused) {
            return 0;
        }
    }

    /**
     * Returns the size stored in the upper 16 bits of the header, or reads it from the next int when those bits
     * are all set.
     */
    public static int readSize(Parcel parcel, int header) {
        // 0xffff0000 (-65536) in the high half is the escape value for sizes that do not fit in 16
        // bits. Example: 0x00080005 gives 8 without touching the parcel, while 0xffff0005 reads
        // the size from the next int and moves the cursor by 4.
        if ((header & ~0xffff) != -65536) {
            return (header >> 16) & 0xffff;
        }
        try {
            return parcel.readInt();
        } catch (CipherHelper unused) {
            return 0;
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        try {
            int readSize = readSize(parcel, header);
            // The body is stepped over by its declared size, measured from after any extended size
            // int.
            parcel.setDataPosition(parcel.dataPosition() + readSize);
        } catch (CipherHelper unused) {
        }
    }

    /**
     * Reads the object header, checks its field id and bounds, and returns the end position of the object.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int value = readHeader(parcel);
        int header;
        // "0" parses to 0, so the else branch runs: header keeps the raw int and value becomes the
        // body size.
        if (Integer.parseInt("0") != 0) {
            header = 1;
        } else {
            int size = readSize(parcel, value);
            header = value;
            value = size;
        }
        // This position is taken after readSize, so it is the start of the object's fields.
        int dataPosition = parcel.dataPosition();
        // 20293 is the id beginObjectHeader writes for an object header, and any other id throws
        // with the header shown in hex.
        if (getFieldId(header) != 20293) {
            int key = TextHelper.nextRandomPositive();
            String prefix = TextHelper.transform(key * 5 % key == 0 ? "" : TextHelper.transform("", 113), -56);
            String valueOf = String.valueOf(Integer.toHexString(header));
            String concat = valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix);
            throw new ParcelException(concat, parcel);
        }
        int end = value + dataPosition;

        // end >= dataPosition rejects a size that is negative or overflows the sum, and end <=
        // dataSize rejects a body longer than the parcel. Example: start 8 and size 100 pass with
        // dataSize 108 but throw with dataSize 100.
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        StringBuilder sb = new StringBuilder(54);

        int key = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(key * 3 % key == 0 ? "" : StringTable.lookup(24, ""), 3));
        sb.append(dataPosition);
        int key2 = TextHelper.nextRandomPositive();
        sb.append(TextHelper.transform(key2 * 5 % key2 != 0 ? TextHelper.transform("", 16) : "", 5));
        sb.append(end);

        throw new ParcelException(sb.toString(), parcel);
    }

    private static void enforceSize(Parcel parcel, int header, int expected) {
        // A mismatch throws with the expected size and the declared size, both in decimal, and the
        // declared size again in hex.
        int readSize = readSize(parcel, header);
        if (readSize != expected) {
            String hexString = Integer.toHexString(readSize);
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
            int key = StringTable.nextKey();
            sb.append(StringTable.lookup(119, key * 2 % key != 0 ? StringTable.lookup(55, "") : ""));
            sb.append(expected);
            int key2 = StringTable.nextKey();
            sb.append(StringTable.lookup(-2, key2 * 4 % key2 != 0 ? StringTable.lookup(34, "") : ""));
            sb.append(readSize);
            int key3 = StringTable.nextKey();
            sb.append(StringTable.lookup(4, key3 * 2 % key3 == 0 ? "" : TextHelper.transform("", 17)));
            sb.append(hexString);
            sb.append("");
            throw new ParcelException(sb.toString(), parcel);
        }
    }

    private static void enforceExactSize(Parcel parcel, int header, int size, int expected) {
        if (size != expected) {
            try {
                String hexString = Integer.toHexString(size);
                StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
                int key = TextHelper.nextRandomPositive();
                sb.append(TextHelper.transform(key * 2 % key != 0 ? StringTable.lookup(25, "") : "", 62));
                sb.append(expected);
                int key2 = TextHelper.nextRandomPositive();
                sb.append(TextHelper.transform(key2 * 4 % key2 == 0 ? "" : StringTable.lookup(102, ""), 45));
                sb.append(size);
                int key3 = TextHelper.nextRandomPositive();
                sb.append(TextHelper.transform(key3 * 3 % key3 != 0 ? TextHelper.transform("", 124) : "", 4));
                sb.append(hexString);
                sb.append("");
                throw new ParcelException(sb.toString(), parcel);
            } catch (CipherHelper unused) {
            }
        }
    }

    /**
     * Unchecked exception for malformed parcel data.
     */
    public static class ParcelException extends RuntimeException {
        public ParcelException(String str, Parcel parcel) {
            super(buildMessage(str, parcel));
        }

        private static String buildMessage(String str, Parcel parcel) {
            // The message ends with the cursor position and total data size at the moment of
            // failure, to help locate the bad field.
            int dataPosition = parcel.dataPosition();
            int dataSize = parcel.dataSize();
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 41);
            sb.append(str);
            int key = StringTable.nextKey();
            sb.append(StringTable.lookup(-97, key * 5 % key == 0 ? "" : TextHelper.transform("", 101)));
            sb.append(dataPosition);
            int key2 = StringTable.nextKey();
            sb.append(StringTable.lookup(513, key2 * 5 % key2 != 0 ? TextHelper.transform("", 113) : ""));
            sb.append(dataSize);
            return sb.toString();
        }
    }
}
