// Stand-in for AndroidX's androidx.fragment.app.Fragment (not served): only the members the app calls.
package androidx.fragment.app;

import android.content.Context;

public class Fragment {
    FragmentActivity activity;

    /** The host calls it once the fragment is added to an activity. */
    public void onAttach(Context context) {
    }

    public void onStart() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}
