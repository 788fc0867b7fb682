// Stand-in for AndroidX's androidx.core.app.ActivityCompat (not served).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Unlike AndroidX, calls the activity directly, with no API-level check.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
