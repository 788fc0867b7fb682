/*
 * A queued step that calls the presenter's onCreate with the saved state captured when it was
 * queued. getState reports 1.
 */
package app.host;

import android.os.Bundle;

final class CreateCallback implements PresenterHost.PendingCallback {
    private final PresenterHost<?> owner;
    private final Bundle savedState;

    CreateCallback(PresenterHost<?> owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }

    @Override
    public void apply(Presenter presenter) {
        owner.presenter.onCreate(savedState);
    }

    @Override
    public int getState() {
        return 1;
    }
}
