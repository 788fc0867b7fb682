/*
 * Wraps a Context to create and post system notifications. The constructor registers a
 * default-importance channel on Android 8.0 and later before any builder is used, and getManager
 * lazily fetches and caches the NotificationManager that channel creation, posting and cancelling
 * share. The three build methods return configured builders that callers pass, with an id, to
 * showNotification, and later remove by the same id through cancelNotification.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import app.location.TextHelper;
import strings.StringTable;

import com.example.itsystems.projectsicoamovil.R;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class NotificationHelper extends ContextWrapper {

    /**
     * Null until the first getManager call, cached afterwards.
     */
    private NotificationManager manager;

    public NotificationHelper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    TextHelper.transform("", 93),
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            // Private lockscreen visibility hides this channel's notification content on a secure
            // lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);
        }
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(StringTable.decode(24, ""));
        }
        return manager;
    }

    private int syncIcon() {
        return android.R.drawable.stat_notify_sync;
    }

    public void cancelNotification(int notificationId) {
        try {
            getManager().cancel(notificationId);
        } catch (NotifyFailure ignored) { }
    }

    public NotificationCompat.Builder buildNotification(String title, String body) {
        // NotificationCompat.Builder setters return the same builder, so calls made on content and
        // on builder configure one object.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), StringTable.decode(3465, ""));
        builder.setSmallIcon(syncIcon());
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        NotificationCompat.Builder content = builder.setContentTitle(title);
        content = content.setContentText(body);
        content.setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH);
        // Single-element vibration pattern with zero delay.
        builder.setVibrate(new long[]{0L});
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }

    public NotificationCompat.Builder buildProgressNotification(String title, String body, int max, int current) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), TextHelper.transform("", 125));
        builder.setSmallIcon(syncIcon());
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        NotificationCompat.Builder content = builder.setContentTitle(title);
        content = content.setContentText(body);
        // Ongoing notifications cannot be swiped away by the user; cancelNotification removes
        // them.
        content = content.setOngoing(true);
        content = content.setDefaults(NotificationCompat.DEFAULT_ALL);
        content.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVibrate(new long[]{0L});
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Determinate bar showing current out of max; when they are equal, e.g. 10 of 10, both are
        // reset to zero so the bar disappears and only the text remains.
        builder.setProgress(max, current, false);
        if (max == current) {
            builder.setProgress(0, 0, false);
            builder.setContentText(body);
        }
        return builder;
    }

    public NotificationCompat.Builder buildIntentNotification(String title, String body, PendingIntent intent) {
        // Tapping this notification fires the supplied PendingIntent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), StringTable.decode(6, ""));
        builder.setSmallIcon(syncIcon());
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        NotificationCompat.Builder content = builder.setContentTitle(title);
        content = content.setContentText(body);
        content = content.setContentIntent(intent);
        content = content.setDefaults(NotificationCompat.DEFAULT_ALL);
        content.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVibrate(new long[]{0L});
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }

    public void showNotification(int id, NotificationCompat.Builder builder) {
        try {
            // Posting with an id that is already shown replaces that notification instead of
            // adding another.
            getManager().notify(id, builder.build());
        } catch (NotifyFailure ignored) { }
    }
}
