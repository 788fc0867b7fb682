/*
 * Holds one activity given at construction and returns it unchanged; nothing else is done with it.
 */
package app.client;

import android.app.Activity;

/** The activity whose lifecycle manages API clients. */
public final class ActivityHost {
    private final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
