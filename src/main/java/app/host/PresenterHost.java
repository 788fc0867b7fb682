/*
 * Hosts a presenter that may not exist yet and forwards lifecycle events to it. Events that need
 * the presenter (create, view creation, activity created, start, resume) go through
 * enqueueCallback. There they run at once if the presenter exists; otherwise they are queued with
 * a state number and performInit is asked again to supply one through the holder. Teardown events
 * (pause, stop, destroy view, destroy) call the presenter directly, or trim queued callbacks at or
 * above a threshold so a later presenter never replays undone steps. Saved bundles are buffered in
 * savedState until a presenter exists.
 */
package app.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.availability.ApiAvailability;
import app.connection.ErrorMessages;

import java.util.LinkedList;

public abstract class PresenterHost<T extends Presenter> {
    /**
     * Created once per host and handed to performInit on every queued call.
     */
    private final PresenterHolder<T> holder = new PresenterHolderImpl(this);
    /**
     * Stays null until assigned elsewhere; every forwarding method checks it before use.
     */
    T presenter;
    /**
     * Accumulates saved-instance bundles received while no presenter exists, and is written back
     * by onSaveInstanceState.
     */
    Bundle savedState;
    /**
     * Created lazily on the first queued callback, and kept in arrival order so trimming from the
     * tail undoes the most recent steps first.
     */
    LinkedList<PendingCallback> pendingCallbacks;

    interface PendingCallback {
        void apply(Presenter presenter);

        int getState();
    }

    protected abstract void performInit(PresenterHolder<T> presenterHolder);

    public T getPresenter() {
        return this.presenter;
    }

    protected void showFallbackView(FrameLayout contentView) {
        buildFallbackView(contentView);
    }

    // Runs the callback now if the presenter exists, otherwise queues it and keeps the state for later.
    private final void enqueueCallback(Bundle savedInstanceState, PendingCallback callback) {
        T t = this.presenter;
        if (t != null) {
            callback.apply(t);
            return;
        }
        if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList<>();
        }
        this.pendingCallbacks.add(callback);
        // The first bundle is cloned, so later changes by the caller do not reach the buffer;
        // later bundles are merged with putAll, and newer keys overwrite older ones.
        if (savedInstanceState != null) {
            Bundle bundle = this.savedState;
            if (bundle == null) {
                this.savedState = (Bundle) savedInstanceState.clone();
            } else {
                bundle.putAll(savedInstanceState);
            }
        }
        // Runs for each queued call while no presenter exists, so a subclass may see it several
        // times.
        performInit(this.holder);
    }

    public void onCreate(Bundle savedInstanceState) {
        try {
            enqueueCallback(savedInstanceState, new CreateCallback(this, savedInstanceState));
        } catch (LifecycleException e) {
        }
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        enqueueCallback(savedInstanceState, new ViewAttachCallback(this, view, inflater, container, savedInstanceState));
        // If performInit still left no presenter, the frame gets the fallback UI; the queued
        // ViewAttachCallback later clears it and inserts the real view.
        if (this.presenter == null) {
            showFallbackView(view);
        }
        return view;
    }

    // Drops queued callbacks from the end whose state is at least the given one.
    private final void removePendingCallbacks(int state) {
        // Stops at the first tail entry below the threshold. Example: with queued states [1, 2],
        // onDestroyView (threshold 2) removes only the 2, and onDestroy (threshold 1) then removes
        // the 1.
        while (!this.pendingCallbacks.isEmpty() && this.pendingCallbacks.getLast().getState() >= state) {
            this.pendingCallbacks.removeLast();
        }
    }

    public void onDestroy() {
        try {
            T t = this.presenter;
            if (t != null) {
                t.onDestroy();
            } else {
                removePendingCallbacks(1);
            }
        } catch (LifecycleException e) {
        }
    }

    public void onDestroyView() {
        try {
            T t = this.presenter;
            if (t != null) {
                t.onDestroyView();
            } else {
                removePendingCallbacks(2);
            }
        } catch (LifecycleException e) {
        }
    }

    public void onActivityCreated(Activity activity, Bundle state, Bundle savedInstanceState) {
        try {
            enqueueCallback(savedInstanceState, new ActivityCreatedCallback(this, activity, state, savedInstanceState));
        } catch (LifecycleException e) {
        }
    }

    public void onLowMemory() {
        // Unlike the other events, a low-memory signal with no presenter is neither queued nor
        // trimmed; it is simply dropped.
        T t = this.presenter;
        if (t != null) {
            t.onLowMemory();
        }
    }

    public void onPause() {
        try {
            T t = this.presenter;
            if (t != null) {
                t.onPause();
            } else {
                removePendingCallbacks(5);
            }
        } catch (LifecycleException e) {
        }
    }

    public void onStart() {
        try {
            enqueueCallback(null, new DetachCallback(this));
        } catch (LifecycleException e) {
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        try {
            T t = this.presenter;
            if (t != null) {
                t.onSaveInstanceState(outState);
                return;
            }
            // Without a presenter, the buffered bundles are copied back out, so earlier state
            // survives another save cycle.
            Bundle bundle = this.savedState;
            if (bundle != null) {
                outState.putAll(bundle);
            }
        } catch (LifecycleException e) {
        }
    }

    public void onResume() {
        try {
            enqueueCallback(null, new DestroyViewCallback(this));
        } catch (LifecycleException e) {
        }
    }

    public void onStop() {
        try {
            T t = this.presenter;
            if (t != null) {
                t.onStop();
            } else {
                removePendingCallbacks(4);
            }
        } catch (LifecycleException e) {
        }
    }

    // Shows an error message and, when a resolution intent exists, a button that starts it.
    public static void buildFallbackView(FrameLayout contentView) {
        ApiAvailability apiAvailability = ApiAvailability.getSharedInstance();
        int connectionStatusCode = apiAvailability.getPlayServicesStatus(contentView.getContext());
        String message = ErrorMessages.getErrorMessage(contentView.getContext(), connectionStatusCode);
        String title = ErrorMessages.getErrorTitle(contentView.getContext(), connectionStatusCode);
        LinearLayout foregroundContainer = new LinearLayout(contentView.getContext());
        foregroundContainer.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT, so the container is sized to its children in both directions.
        foregroundContainer.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        contentView.addView(foregroundContainer);
        TextView messageView = new TextView(contentView.getContext());
        messageView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        messageView.setText(message);
        foregroundContainer.addView(messageView);
        Intent action = apiAvailability.getErrorResolutionIntent(contentView.getContext(), connectionStatusCode, null);
        // The action button is added only when a resolution intent exists; its title comes from
        // the same status code as the message.
        if (action != null) {
            Button actionButton = new Button(contentView.getContext());
            actionButton.setId(android.R.id.button1);
            actionButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            actionButton.setText(title);
            foregroundContainer.addView(actionButton);
            actionButton.setOnClickListener(new ViewStartListener(contentView.getContext(), action));
        }
    }
}
