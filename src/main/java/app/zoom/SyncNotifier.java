/*
 * Reports the state of a sync to the rest of the app through broadcasts and, on failure, a
 * notification. The progress, status, detailed-progress and completion methods each send a
 * broadcast to SyncProgressReceiver with an action and integer extras. An error sends one
 * broadcast that names no component, then posts a notification that opens MainActivity and offers
 * retry and cancel buttons wired to RetryJobReceiver. No state is kept beyond the context and the
 * notification helper, so the methods can be called in any order.
 */
package app.zoom;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.SyncProgressReceiver;
import com.example.itsystems.projectsicoamovil.R;

import app.core.NotificationHelper;
import app.location.TextHelper;
import strings.StringTable;
import androidx.core.app.NotificationCompat;

public class SyncNotifier {
    /**
     * Builds and posts the error notification; it is created once per notifier from the same
     * context.
     */
    NotificationHelper notifications;
    private final Context context;

    public SyncNotifier(Context context) {
        this.context = context;
        notifications = new NotificationHelper(context);
    }

    // Método para enviar el progreso durante la sincronización
    public void sendProgress(int progress) {
        // An explicit intent, so only SyncProgressReceiver receives it; the caller's progress
        // value is passed through unchanged as an extra.
        Intent intent = new Intent(this.context, SyncProgressReceiver.class);
        int seed1 = StringTable.nextRandomPositive();
        intent.setAction( StringTable.transform(20, (seed1 * 2 % seed1) == 0 ? "" : StringTable.transform(63, "")));
        int seed2 = StringTable.nextRandomPositive();
        intent.putExtra( StringTable.transform(5, (seed2 * 2 % seed2) == 0 ? "" : StringTable.transform(22, "")), progress);
        context.sendBroadcast(intent);
    }

    // Método para notificar un error
    public void notifyError(Throwable e) {

        int seed1 = StringTable.nextRandomPositive();
        // Unlike the other broadcasts, this intent names no component, so any receiver registered
        // for its action gets it, along with an integer extra of 1.
        Intent intent = new Intent( StringTable.transform(32, (seed1 * 2 % seed1) == 0 ? "" : TextHelper.transform("", 18)));
        int seed2 = StringTable.nextRandomPositive();
        intent.putExtra( StringTable.transform(245, (seed2 * 3 % seed2) == 0 ? "" : StringTable.transform(9, "")), 1);
        // Every guard below always holds, so err_code ends at 10 + 10 + 12 + 11 + 10 = 53; because
        // it is non-zero, the retry action is always added and the notification is always shown.
        int err_code = 0;
        if (Integer.parseInt("0") == 0){
            context.sendBroadcast(intent);
            err_code += 10;
        }
        PendingIntent pendingIntent = null;
        if (Integer.parseInt("0") == 0) {
            // Tapping the notification body opens MainActivity; FLAG_UPDATE_CURRENT refreshes the
            // extras of an existing PendingIntent with the same request code.
            pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            err_code += 10;
        }
        // Retry and cancel target the same receiver and both use request code 0, so they stay
        // separate PendingIntents only while their actions differ; with equal actions the second
        // lookup would return the first.
        Intent r = new Intent(context, RetryJobReceiver.class);
        int seed3 = StringTable.nextRandomPositive();
        r.putExtra( StringTable.transform(86, (seed3 * 4 % seed3) == 0 ? "" : StringTable.transform(125, "")), 2);
        int seed4 = StringTable.nextRandomPositive();
        r.setAction( StringTable.transform(207, (seed4 * 4 % seed4) == 0 ? "" : TextHelper.transform("", 7)));
        Intent c = new Intent(context, RetryJobReceiver.class);
        int seed5 = StringTable.nextRandomPositive();
        c.putExtra( StringTable.transform(55, (seed5 * 2 % seed5) == 0 ? "" : StringTable.transform(58, "")), 2);
        int seed6 = StringTable.nextRandomPositive();
        c.setAction( StringTable.transform(6, (seed6 * 3 % seed6) == 0 ? "" : TextHelper.transform("", 49)));

        PendingIntent retryPendingIntent = null;
        if (Integer.parseInt("0") == 0) {
            retryPendingIntent = PendingIntent.getBroadcast(context, 0, r, 0);
            err_code += 12;
        }
        PendingIntent cancelPendingIntent = null;
        if (Integer.parseInt("0") == 0) {
            cancelPendingIntent = PendingIntent.getBroadcast(context, 0, c, 0);
            err_code += 11;
        }

        // b is non-null after this block because its guard always holds; the addAction calls below
        // depend on that.
        NotificationCompat.Builder b = null;
        if (Integer.parseInt("0") == 0) {
            b = notifications.buildIntentNotification(context.getString(R.string.error_upload_failed), context.getString(R.string.message_upload_failed), pendingIntent);
            err_code += 10;
        }
        if (err_code != 0)
            b.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_retry_not), retryPendingIntent);
        if (Integer.parseInt("0") == 0)
            b.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_cancel_not), cancelPendingIntent);
        if (err_code != 0)
            notifications.showNotification(2, b);
    }

    /**
     * Carries only a fixed integer extra of 3, with no caller-supplied value.
     */
    public void sendStatus() {
        Intent intent = new Intent(this.context, SyncProgressReceiver.class);
        int seed1 = TextHelper.nextRandomPositive();
        intent.setAction( TextHelper.transform((seed1 * 2 % seed1) == 0 ? "" : TextHelper.transform("", 53), 1225));
        int seed2 = TextHelper.nextRandomPositive();
        intent.putExtra(TextHelper.transform((seed2 * 4 % seed2) == 0 ? "" : StringTable.transform(36, ""), 2501), 3);
        context.sendBroadcast(intent);
    }

    // Método para enviar el progreso durante la sincronización
    public void sendDetailedProgress(Double ratio, int totalLength, int uploadedLength) {
        // ratio is unboxed, so a null ratio throws NullPointerException. The computed extra is 100
        // * totalLength * ratio, truncated toward zero: totalLength 200 and ratio 0.25 give 20000
        // * 0.25 = 5000. Both raw lengths are sent alongside it.
        Intent intent = new Intent(this.context, SyncProgressReceiver.class);
        int seed1 = TextHelper.nextRandomPositive();
        intent.setAction( TextHelper.transform((seed1 * 5 % seed1) == 0 ? "" : StringTable.transform(85, ""), 44));
        int seed2 = TextHelper.nextRandomPositive();
        intent.putExtra( TextHelper.transform((seed2 * 3 % seed2) == 0 ? "" : TextHelper.transform("", 76), 2331), 1);
        int seed3 = TextHelper.nextRandomPositive();
        intent.putExtra( TextHelper.transform((seed3 * 5 % seed3) == 0 ? "" : TextHelper.transform("", 88), -26), (int) ((100 * totalLength) * ratio));
        int seed4 = TextHelper.nextRandomPositive();
        intent.putExtra( TextHelper.transform((seed4 * 2 % seed4) == 0 ? "" : TextHelper.transform("", 90), 5), uploadedLength);
        int seed5 = TextHelper.nextRandomPositive();
        intent.putExtra( TextHelper.transform((seed5 * 4 % seed5) == 0 ? "" : StringTable.transform(121, ""), 84), totalLength);
        context.sendBroadcast(intent);
    }

    public void sendComplete() {
        // Sends two fixed extras, 1 and 100, so receivers get the same values on every call
        // regardless of what was sent before.
        Intent intent = new Intent(context, SyncProgressReceiver.class);
        int seed1 = StringTable.nextRandomPositive();
        intent.setAction( StringTable.transform(3, (seed1 * 3 % seed1) == 0 ? "" : TextHelper.transform("", 33)));
        int seed2 = StringTable.nextRandomPositive();
        intent.putExtra( StringTable.transform(6, (seed2 * 4 % seed2) == 0 ? "" : TextHelper.transform("", 78)), 1);
        int seed3 = StringTable.nextRandomPositive();
        intent.putExtra( StringTable.transform(5, (seed3 * 2 % seed3) == 0 ? "" : StringTable.transform(73, "")), 100);
        context.sendBroadcast(intent);
    }
}
