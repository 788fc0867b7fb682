/*
 * Returns the calling thread's Looper after checking that one exists.
 */
package app.location2;

import android.os.Looper;

import app.connection.Preconditions;
import strings.StringTable;

public final class LooperHelper {
    /**
     * parseInt("0") is 0, so the message key is 513 and divisor and multiplier both come from
     * StringTable.nextValue. Preconditions.checkState fails when the thread has no Looper and
     * otherwise lets the current Looper through.
     */
    public static Looper ensureLooper() {
        Looper looper = Looper.myLooper();
        int multiplier = 1;
        boolean hasLooper = looper != null;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            key = 1;
        } else {
            divisor = StringTable.nextValue();
            key = 513;
            multiplier = divisor;
        }
        Preconditions.checkState(hasLooper, StringTable.lookup(key,
                multiplier * 4 % divisor == 0 ? "" : StringTable.lookup(10, "")));
        return Looper.myLooper();
    }
}
