package permissions;

import android.app.Activity;

import u.a_2;

/** The screens' permission request, under the name they call it by: ActivityCompat.requestPermissions. */
public class PermissionsHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        a_2.j(activity, permissions, requestCode);
    }
}
