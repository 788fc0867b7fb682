/*
 * Re-exposes two of the app's R.string ids under this class, so callers take the notification's
 * texts from here.
 */
package res;

import com.example.itsystems.projectsicoamovil.R;

/** The strings of the availability notification. */
public final class Strings {
    public static final int notification_action_title = R.string.notification_action_title;
    public static final int notification_ticker = R.string.notification_ticker;

    private Strings() {
    }
}
