/*
 * Scans the installed applications for one that is neither a system app nor this app and that
 * requests the mock-location permission. The scan stops at the first match.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

/**
 * The apps installed on the device.
 */
public class InstalledAppLabels {
    private static final String MOCK_LOCATION = "android.permission.ACCESS_MOCK_LOCATION";

    // True when an app installed by the user (not a system app, not this one) asks to fake the location
    public static boolean hasUserAppsWithPermission(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            // FLAG_SYSTEM is also set on updated system apps, so they are skipped too.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || app.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                // A package removed between the two lookups throws NameNotFoundException and is
                // skipped by the empty catch.
                PackageInfo info = packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                // requestedPermissions is null for an app that requests no permissions, hence the
                // null check before the list is built.
                if (info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(MOCK_LOCATION)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
