/*
 * Runs when a host's presenter arrives. It stores the presenter, replays the queued steps in queue
 * order, then clears the queue and the saved state.
 */
package app.host;

/** Installs the new presenter in its host and runs the callbacks queued until then. */
final class PresenterHolderImpl<T extends Presenter> implements PresenterHolder<T> {
    private final PresenterHost<T> host;

    PresenterHolderImpl(PresenterHost<T> host) {
        this.host = host;
    }

    @Override
    public void onPresenterCreated(T presenter) {
        // The presenter is assigned before the replay because the queued callbacks call
        // owner.presenter rather than their argument.
        host.presenter = presenter;
        if (host.pendingCallbacks != null) {
            for (PresenterHost.PendingCallback callback : host.pendingCallbacks) {
                callback.apply(presenter);
            }
            // Clearing the queue after the replay keeps a later call from running the same steps
            // twice.
            host.pendingCallbacks.clear();
        }
        host.savedState = null;
    }
}
