/*
 * Finishes the Activity given at construction whenever the view this listener is set on is
 * clicked, whichever view that is.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * The floating button of the screens: like their back key, it closes the screen it sits on.
 */
public class FabClickListener implements View.OnClickListener {

    private final Activity activity;

    public FabClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
