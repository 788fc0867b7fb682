/*
 * Starts its stored intent for a result through the ClientFragment, with the stored request code;
 * when the intent is null, startIntent does nothing.
 */
package app.connection;

import android.content.Intent;

import app.client.ClientFragment;

/** Starts the resolution intent from a fragment. */
final class FragmentIntentListener extends IntentClickListener {
    private final Intent intent;
    private final ClientFragment fragment;
    private final int requestCode;

    FragmentIntentListener(Intent intent, ClientFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    protected void startIntent() {
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
