/*
 * True only on the thread whose looper is the main looper; a thread without a looper gets false.
 */
package app.util;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
