// Stand-in for AndroidX's androidx.appcompat.app.ActionBar under its obfuscated name a_2 (not served):
// hands each call to the platform's action bar.
package d;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setBackgroundDrawable. */
    public void r(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void t(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setSubtitle. */
    public void v(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    /** setTitle. */
    public void w(CharSequence title) {
        bar.setTitle(title);
    }
}
