/*
 * A dialog button handler that starts an Intent when clicked. It offers one factory for an
 * Activity host and one for a ClientFragment host, and subclasses perform the launch in
 * startIntent. onClick launches the intent, logs an ActivityNotFoundException instead of throwing
 * it, and then dismisses the dialog.
 */
package app.connection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.client.ClientFragment;
import app.location.TextHelper;
import strings.StringTable;

public abstract class IntentClickListener implements DialogInterface.OnClickListener {

    /**
     * Returns null instead of a listener if construction raises NotifyFailure, so callers must
     * check before attaching it to a dialog.
     */
    public static IntentClickListener forActivity(Activity context, Intent intent, int requestCode) {
        try {
            return new ActivityIntentListener(intent, context, requestCode);
        } catch (NotifyFailure failure) {
            return null;
        }
    }

    /**
     * Fragment counterpart of forActivity, with the same null result on NotifyFailure.
     */
    public static IntentClickListener forFragment(ClientFragment fragment, Intent intent, int requestCode) {
        try {
            return new FragmentIntentListener(intent, fragment, requestCode);
        } catch (NotifyFailure failure) {
            return null;
        }
    }

    protected abstract void startIntent();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dismiss in finally runs whether startIntent succeeds, fails with
        // ActivityNotFoundException, or throws something else that then propagates.
        try {
            startIntent();
        } catch (ActivityNotFoundException e) {
            // Both the log tag and the message are built from StringTable and TextHelper at log
            // time, and the exception is attached to the error log entry.
            int tagSeed = TextHelper.nextRandomPositive();
            String tag;
            if ((tagSeed * 3) % tagSeed != 0) {
                tag = StringTable.lookup(60, "");
            } else {
                tag = "";
            }
            int parsed = Integer.parseInt("0");
            int multiplier = 4;
            int flowStep;
            if (parsed != 0) {
                flowStep = 8;
            } else {
                tag = TextHelper.transform(tag, -12);
                flowStep = 4;
            }
            int messageSeed = 1;
            int divisor;
            if (flowStep != 0) {
                messageSeed = TextHelper.nextRandomPositive();
                divisor = messageSeed;
            } else {
                divisor = 1;
                multiplier = 1;
            }
            // Logging is the only handling, so the click ends quietly apart from dismissing the
            // dialog.
            Log.e(tag, TextHelper.transform((messageSeed * multiplier) % divisor == 0 ? ""
                    : StringTable.lookup(116, ""), 67), e);

        } finally {
            dialogInterface.dismiss();
        }
    }
}
