/*
 * Starts its intent for a result from the stored activity, with the stored request code, when the
 * base class calls startIntent; a null intent does nothing.
 */
package app.connection;

import android.app.Activity;
import android.content.Intent;

/** Starts the resolution intent from an activity. */
final class ActivityIntentListener extends IntentClickListener {
    private final Intent intent;
    private final Activity activity;
    private final int requestCode;

    ActivityIntentListener(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    protected void startIntent() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
