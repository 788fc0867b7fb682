/*
 * Compares the running SDK_INT with API levels 20 (KitKat Watch) and 26 (Oreo, where notification
 * channels begin).
 */
package device;

import android.os.Build;

public final class VersionHelper {
    private VersionHelper() {
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean supportsChannels() {
        return isAtLeastO();
    }
}
