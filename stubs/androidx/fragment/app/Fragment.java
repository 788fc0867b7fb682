// Stand-in for AndroidX's androidx.fragment.app.Fragment (not served): only the members the app calls,
// under the obfuscated names its callers use.
package androidx.fragment.app;

import android.content.Context;

public class Fragment {
    FragmentActivity activity;

    /** onAttach, under its real name. */
    public void onAttach(Context context) {
    }

    /** onAttach: the host calls it once the fragment is added to an activity. */
    public void W(Context context) {
        onAttach(context);
    }

    /** onStart. */
    public void w0() {
    }

    /** getActivity. */
    public final FragmentActivity h() {
        return activity;
    }

    /** requireActivity. */
    public final FragmentActivity X0() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** getContext. */
    public Context o() {
        return activity;
    }
}
