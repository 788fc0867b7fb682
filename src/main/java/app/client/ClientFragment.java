/*
 * Lets listeners start a resolution activity without knowing whether a fragment or an activity
 * receives it.
 */
package app.client;

import android.content.Intent;

/** A fragment or activity that can start an error-resolution activity for a result. */
public interface ClientFragment {
    void startActivityForResult(Intent intent, int requestCode);
}
