// Stand-in for AndroidX's androidx.fragment.app.FragmentManager (not served): the host of the
// fragments that an activity shows.
package androidx.fragment.app;

public class FragmentManager {
    final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }
}
