// Stand-in for AndroidX's androidx.appcompat.app.AppCompatActivity (not served): a FragmentActivity whose
// support action bar is the platform's action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** Null when the theme has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper on each call, unlike AppCompat, which returns one kept instance.
        return bar == null ? null : new ActionBar(bar);
    }

    /** The screens declare no parent, so going up closes the screen. */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
