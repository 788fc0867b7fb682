/*
 * Click listener for the fallback button that starts the stored intent from the stored context. If
 * no activity can handle the intent, the ActivityNotFoundException is logged as an error instead
 * of escaping the click handler.
 */
package app.host;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.location.TextHelper;
import strings.StringTable;

final class ViewStartListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    ViewStartListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
            // The log tag and message are only built on this failure path, and the exception is
            // attached to the log entry.
            int tagKey = StringTable.key();
            String tag = StringTable.decode(4,
                    tagKey * 3 % tagKey == 0 ? ""
                    : TextHelper.decode("", 23));
            int messageKey = StringTable.key();
            Log.e(tag, StringTable.decode(1845,
                    messageKey * 3 % messageKey != 0 ? TextHelper.decode("", 112) : ""), e);
        }
    }
}
