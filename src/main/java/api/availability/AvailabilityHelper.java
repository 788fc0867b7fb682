/*
 * Thin static wrappers that pass straight to ServiceUtils, so both give the same error codes and
 * the same null when the host package is absent.
 */
package api.availability;

import android.content.Context;

/** The availability check as the maps loader calls it. */
public final class AvailabilityHelper {
    public static final int clientVersion = ServiceUtils.VERSION_CODE;

    private AvailabilityHelper() {
    }

    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return ServiceUtils.getErrorCode(context, minVersion);
    }

    public static Context getFallbackContext(Context context) {
        return ServiceUtils.getRemoteContext(context);
    }
}
