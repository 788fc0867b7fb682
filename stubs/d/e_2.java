// Stand-in for AndroidX's androidx.appcompat.app.AppCompatActivity under its obfuscated name e_2 (not
// served): a FragmentActivity whose support action bar is the platform's action bar.
package d;

import android.app.ActionBar;

import androidx.fragment.app.FragmentActivity;

public class e_2 extends FragmentActivity {

    /** getSupportActionBar: null when the theme has no action bar. */
    public a_2 G() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /** onSupportNavigateUp: the screens declare no parent, so going up closes the screen. */
    public boolean D() {
        finish();
        return true;
    }
}
