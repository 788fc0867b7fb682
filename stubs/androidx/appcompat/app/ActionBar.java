// Stand-in for AndroidX's androidx.appcompat.app.ActionBar (not served): hands each call to the platform's
// action bar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * Wraps the platform action bar and passes each call straight through, unlike AppCompat's
 * ActionBar, which is abstract and backed by its own toolbar views.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
