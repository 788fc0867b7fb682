package compat;

import android.app.ActionBar;

/** AppCompat's action bar under the name the screens use. */
public class SupportActionBar extends androidx.appcompat.app.ActionBar {

    public SupportActionBar(ActionBar bar) {
        super(bar);
    }
}
