package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** The screens' permission request, under the name they call it by: ActivityCompat.requestPermissions. */
public class PermissionsHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
