/*
 * Answers device-type questions from the package manager's FEATURE_WATCH flag; both methods give
 * the same answer for a given context.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceHelper {
    private DeviceHelper() {
    }

    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** A device without an app store of its own: a wearable. */
    public static boolean isWearableWithoutPlayStore(Context context) {
        return isWearable(context);
    }
}
