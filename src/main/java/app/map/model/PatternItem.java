/*
 * Holds one immutable pattern element made of an int type code and an optional Float length, and
 * supports equality, hashing, a text form and parcel writing. The constructor accepts type 1 with
 * any length, including null, and any other type only with a non-null, non-negative length. equals
 * and hashCode both use type and length together, so equal items hash alike. writeToParcel emits
 * type as field 2 and length as field 3 inside one object header. The static initializer sets
 * CREATOR to a PatternItemCreator.
 */
package app.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ObjectHelper;
import app.connection.Preconditions;
import app.location.TextHelper;
import app.parcel.ParcelableBase;
import app.parcel.SafeParcelWriter;
import strings.StringTable;

public class PatternItem extends ParcelableBase {
    public static Parcelable.Creator<PatternItem> CREATOR;
    private static String TAG;
    private final int type;
    private final Float length;

    static {
        // A PatternItemException thrown here is swallowed, so a failure while constructing the
        // creator leaves CREATOR null.
        try {
            TAG = PatternItem.class.getSimpleName();
            CREATOR = new PatternItemCreator();
        } catch (PatternItemException e) {
        }
    }

    public PatternItem(int type, Float length) {
        // For example, type 0 with length 10.0 passes, type 0 with null or -2.0 fails, and type 1
        // with null passes.
        boolean valid = type == 1 || length != null && length >= 0.0F;
        String lengthText = String.valueOf(length);
        // Capacity is the length text's size plus 45 for the fixed text; the message ends with the
        // type and then the length text, so a failing check reports both values.
        StringBuilder message = new StringBuilder(lengthText.length() + 45);
        // The message fragments are decoded at runtime.
        int key = TextHelper.nextRandomPositive();
        message.append(TextHelper.transform(key * 2 % key == 0 ? "" : StringTable.decode(3, ""), 3)).append(type);
        int key2 = TextHelper.nextRandomPositive();
        Preconditions.checkArgument(valid,
                message.append(TextHelper.transform(key2 * 2 % key2 == 0 ? "" : StringTable.decode(33, ""), 11)).append(lengthText)
                        .toString());
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        try {
            if (this == other) {
                return true;
            } else if (!(other instanceof PatternItem)) {
                return false;
            } else {
                PatternItem that = (PatternItem) other;
                // Lengths are compared through ObjectHelper.equal rather than ==, because they are
                // boxed Floats.
                return this.type == that.type && ObjectHelper.equal(this.length, that.length);
            }
        } catch (PatternItemException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes type and length; the branches depend on parsed flag strings.
        Object[] values = new Object[2];
        // Integer.parseInt("0") is always zero, so every flag test below takes the branch that
        // stores this.type in values[0] and this.length in values[1].
        String flag = "0";
        int parsed = Integer.parseInt("0");
        PatternItem source = null;
        int step;
        String nextFlag;
        int index;
        PatternItem first;
        Object[] target;
        if (parsed != 0) {
            step = 4;
            nextFlag = "0";
            index = 1;
            first = null;
            target = null;
        } else {
            nextFlag = "0";
            first = this;
            target = values;
            index = 0;
            step = 10;
        }
        if (step != 0) {
            target[index] = first.type;
        } else {
            flag = nextFlag;
        }
        Object[] second;
        if (Integer.parseInt(flag) != 0) {
            second = null;
        } else {
            source = this;
            second = values;
        }
        second[1] = source.length;
        // The hash covers exactly the type and length pair that equals compares.
        return ObjectHelper.hash(values);
    }

    @Override
    public String toString() {
        // With parsed and every flag fixed at zero, the steps below build one StringBuilder sized
        // 39 plus the length text's size. They append a prefix, the type, a second prefix and the
        // length text, so type 2 with length 5.0 yields text in which "2" precedes "5.0".
        int typeValue = this.type;
        int parsed = Integer.parseInt("0");
        StringBuilder builder = null;
        String flag = "0";
        int seed = 1;
        String nextFlag;
        int step;
        Float lengthValue;
        if (parsed != 0) {
            nextFlag = "0";
            step = 5;
            lengthValue = null;
            typeValue = 1;
        } else {
            lengthValue = length;
            step = 9;
            nextFlag = "0";
        }
        int offset = 0;
        int appendStep = 11;
        String lengthText;
        int capacity;
        if (step != 0) {
            lengthText = String.valueOf(lengthValue);
            capacity = 39;
            nextFlag = "0";
        } else {
            lengthText = null;
            offset = step + 11;
            capacity = 0;
        }
        int builderStep;
        int textLength;
        if (Integer.parseInt(nextFlag) != 0) {
            builderStep = offset + 9;
            textLength = 1;
        } else {
            // String.valueOf turns a null length into the text "null", so textLength is 4 in that
            // case.
            textLength = String.valueOf(lengthText).length();
            builderStep = offset + 5;
            nextFlag = "0";
        }
        if (builderStep != 0) {
            builder = new StringBuilder(capacity + textLength);
            nextFlag = "0";
        }
        int key;
        int divisor;
        int factor;
        if (Integer.parseInt(nextFlag) != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextHelper.nextRandomPositive();
            factor = 2;
            divisor = key;
        }
        String typePrefix;
        if (key * factor % divisor != 0) {
            typePrefix = StringTable.decode(15, "");
        } else {
            typePrefix = "";
        }
        int prefixStep;
        if (Integer.parseInt("0") != 0) {
            prefixStep = 4;
            flag = "0";
        } else {
            typePrefix = TextHelper.transform(typePrefix, 1989);
            prefixStep = 11;
        }
        if (prefixStep != 0) {
            builder.append(typePrefix);
            builder.append(typeValue);
            flag = "0";
        }
        int lengthFactor;
        int lengthDivisor;
        if (Integer.parseInt(flag) != 0) {
            lengthFactor = 1;
            lengthDivisor = 1;
        } else {
            seed = TextHelper.nextRandomPositive();
            lengthFactor = 3;
            lengthDivisor = seed;
        }
        String lengthPrefix;
        if (seed * lengthFactor % lengthDivisor != 0) {
            lengthPrefix = StringTable.decode(30, "");
        } else {
            lengthPrefix = "";
        }
        if (Integer.parseInt("0") == 0) {
            lengthPrefix = TextHelper.transform(lengthPrefix, 1881);
            appendStep = 10;
        }
        if (appendStep != 0) {
            builder.append(lengthPrefix);
            builder.append(lengthText);
        }
        return builder.append("").toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String flag = "0";
        int parsed = Integer.parseInt("0");
        int header = 1;
        int step;
        String nextFlag;
        PatternItem source;
        int start;
        if (parsed != 0) {
            step = 8;
            nextFlag = "0";
            source = null;
            start = 1;
        } else {
            // start marks where the object header was begun; finishObjectHeader needs it to close
            // the object, so header takes the value of start before the final call.
            start = SafeParcelWriter.beginObjectHeader(dest);
            nextFlag = "0";
            source = this;
            step = 10;
        }
        if (step != 0) {
            SafeParcelWriter.writeInt(dest, 2, source.type);
            header = start;
        } else {
            flag = nextFlag;
        }
        if (Integer.parseInt(flag) == 0) {
            // Because flag stays "0", this write always runs, placing field 3 after field 2.
            SafeParcelWriter.writeFloatObject(dest, 3, source.length, false);
        }
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
