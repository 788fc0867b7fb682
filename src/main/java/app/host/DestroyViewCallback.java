/*
 * Holds only its owner. When applied it calls onResume on the owner's presenter, and getState
 * reports 5.
 */
package app.host;

/** The resume step, queued by PresenterHost.onResume until the presenter exists. */
final class DestroyViewCallback implements PresenterHost.PendingCallback {
    private final PresenterHost<?> owner;

    DestroyViewCallback(PresenterHost<?> owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Presenter presenter) {
        owner.presenter.onResume();
    }

    @Override
    public int getState() {
        return 5;
    }
}
