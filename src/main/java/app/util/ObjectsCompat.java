package app.util;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {

// Public API --------------------------------------------------------------------------------------------------------

/** Returns <code>true</code> if 'a' is equal to 'b' */
public static boolean isEqual(Object a, Object b) {
    boolean ret = false;
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ret = Objects.equals(a, b);
        }
        else {
            // non-null a: a.equals(b)
            // null     a: a == b
            if (a == b)     // is the same?
                ret = true;
            else if (a == null)
                ret = false;
            else
                ret = a.equals(b);
        }
    }
    catch (CompatException ign) { }
    return ret;
}

/**
 * Generates a hash code for a sequence of input values. The hash code is
 * generated as if all the input values were placed into an array, and that
 * array were passed to {@link Arrays#hashCode(Object[])}.
 * @param values data to be hashed
 * @return hash value of the sequence of the supplied objects; otherwise, zero on error.
 *
 * @see Arrays#hashCode(Object[])
 */
public static int hash(Object... values) {
    int h = 0;
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            h = java.util.Objects.hash(values);
        }
        else {
            h = Arrays.hashCode(values);
        }
    }
    catch (CompatException ign) { }
    return h;
}
}
