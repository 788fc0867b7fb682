/*
 * Queued view-creation step used by PresenterHost.createView. When applied, it empties the host's
 * frame, which removes any fallback UI. It then adds the view that the host's current presenter
 * builds from the inflater, container and bundle captured at createView time.
 */
package app.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ViewAttachCallback implements PresenterHost.PendingCallback {
    private final FrameLayout layout;
    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final Bundle savedState;
    private final PresenterHost owner;

    ViewAttachCallback(PresenterHost presenterHost, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.owner = presenterHost;
        this.layout = frameLayout;
        this.inflater = layoutInflater;
        this.container = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final void apply(Presenter presenter) {
        try {
            this.layout.removeAllViews();
            // Reads the presenter from the owner rather than the presenter argument.
            this.layout.addView(owner.presenter.onCreateView(this.inflater, this.container, this.savedState));
        } catch (InitFailure f) {
        }
    }

    @Override
    public final int getState() {
        // State 2 matches the onDestroyView threshold, so a view destroyed before any presenter
        // exists drops this step.
        return 2;
    }
}
