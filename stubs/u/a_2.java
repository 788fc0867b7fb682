// Stand-in for AndroidX's androidx.core.app.ActivityCompat under its obfuscated name a_2 (not served).
package u;

import android.app.Activity;

public class a_2 {

    /** requestPermissions. */
    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** shouldShowRequestPermissionRationale. */
    public static boolean k(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
