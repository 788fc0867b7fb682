package device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceHelper {
    private DeviceHelper() {
    }

    public static boolean isWear(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** A device without an app store of its own: a wearable. */
    public static boolean isTv(Context context) {
        return isWear(context);
    }
}
