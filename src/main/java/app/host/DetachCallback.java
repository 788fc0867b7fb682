/*
 * Applies onStart to the owner's presenter. Its state, 4, lies between the create step's 1 and the
 * resume step's 5.
 */
package app.host;

/** The start step, queued by PresenterHost.onStart until the presenter exists. */
final class DetachCallback implements PresenterHost.PendingCallback {
    private final PresenterHost<?> owner;

    DetachCallback(PresenterHost<?> owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Presenter presenter) {
        owner.presenter.onStart();
    }

    @Override
    public int getState() {
        return 4;
    }
}
