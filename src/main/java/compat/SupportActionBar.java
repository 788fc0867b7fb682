package compat;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import d.a_2;

/** AppCompat's action bar (d.a_2) under its plain member names. */
public class SupportActionBar extends a_2 {

    public SupportActionBar(ActionBar bar) {
        super(bar);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        t(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        w(title);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        r(drawable);
    }
}
