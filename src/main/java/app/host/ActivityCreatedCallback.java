/*
 * A queued step for PresenterHost that captures an activity, its attributes and its saved state.
 * When applied, it calls the presenter's onInflate with them, and it reports state 0.
 */
package app.host;

import android.app.Activity;
import android.os.Bundle;

/** The inflation step: the presenter gets the activity and the attributes it was inflated with. */
final class ActivityCreatedCallback implements PresenterHost.PendingCallback {
    private final PresenterHost<?> owner;
    private final Activity activity;
    private final Bundle attributes;
    private final Bundle savedState;

    ActivityCreatedCallback(PresenterHost<?> owner, Activity activity, Bundle attributes, Bundle savedState) {
        this.owner = owner;
        this.activity = activity;
        this.attributes = attributes;
        this.savedState = savedState;
    }

    @Override
    public void apply(Presenter presenter) {
        // This calls the owner's current presenter rather than the argument. The two are the same
        // when run from PresenterHolderImpl, which assigns host.presenter before replaying.
        owner.presenter.onInflate(activity, attributes, savedState);
    }

    @Override
    public int getState() {
        return 0;
    }
}
