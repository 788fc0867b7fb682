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

import u.p_2.d_2;
import androidx.core.content.ContextCompat;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager manager;

    public NotificationHelper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    TextHelper.transform("", 93),
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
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

    public d_2 buildNotification(String title, String body) {
        d_2 builder = new d_2(getApplicationContext(), StringTable.decode(3465, ""));
        builder.q(syncIcon());
        builder.g(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        d_2 content = builder.j(title);
        content = content.i(body);
        content.k(-1).o(1);
        builder.t(new long[]{0L});
        builder.u(1);
        return builder;
    }

    public d_2 buildProgressNotification(String title, String body, int max, int current) {
        d_2 builder = new d_2(getApplicationContext(), TextHelper.transform("", 125));
        builder.q(syncIcon());
        builder.g(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        d_2 content = builder.j(title);
        content = content.i(body);
        content = content.n(true);
        content = content.k(-1);
        content.o(1);
        builder.t(new long[]{0L});
        builder.u(1);
        builder.p(max, current, false);
        if (max == current) {
            builder.p(0, 0, false);
            builder.i(body);
        }
        return builder;
    }

    public d_2 buildIntentNotification(String title, String body, PendingIntent intent) {
        d_2 builder = new d_2(getApplicationContext(), StringTable.decode(6, ""));
        builder.q(syncIcon());
        builder.g(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        d_2 content = builder.j(title);
        content = content.i(body);
        content = content.h(intent);
        content = content.k(-1);
        content.o(1);
        builder.t(new long[]{0L});
        builder.u(1);
        return builder;
    }

    public void showNotification(int id, d_2 builder) {
        try {
            getManager().notify(id, builder.b());
        } catch (NotifyFailure ignored) { }
    }
}
