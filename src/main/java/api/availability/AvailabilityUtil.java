/*
 * Reaches the host package's resources through the package context from ServiceUtils, and returns
 * null instead of throwing when that context cannot be made.
 */
package api.availability;

import android.content.Context;
import android.content.res.Resources;

public final class AvailabilityUtil {
    private AvailabilityUtil() {
    }

    /** The host's resources, or null when the host is not installed. */
    public static Resources getRemoteResources(Context context) {
        Context remote = ServiceUtils.getRemoteContext(context);
        return remote == null ? null : remote.getResources();
    }
}
