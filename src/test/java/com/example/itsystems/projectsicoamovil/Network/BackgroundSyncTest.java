package com.example.itsystems.projectsicoamovil.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import app.core.NotificationHelper;
import app.network.ConnectivityChecker;
import app.zoom.TaskExecutors;
import strings.StringTable;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.SyncProgressReceiver;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;
import com.example.itsystems.projectsicoamovil.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    // The device answers NotificationHelper's hidden service name with its notification service
    // (Robolectric answers null), and runs the service's background work at once.
    @Before
    public void device() {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(StringTable.decode(24, ""), notifications);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void theScheduledJobEnqueuesTheUploadWhichFailsAtApiServiceAndShowsRetryAndCancel() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertParametros(true, false, false, "", "", false, false, false, false, false);
        ContentValues recibo = new ContentValues();
        recibo.put("bico", "A123456");
        int idRecibo = (int) db.getWritableDatabase().insert("recibos", null, recibo);
        db.saveMunicipio(1, "foto1.jpg", "19.41", "-102.05", 0, idRecibo, 1);

        Robolectric.buildActivity(MainActivity.class).create();
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(NetworkSchedulerService.class.getName(), job.getService().getClassName());
        NetworkSchedulerService service = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        assertTrue(service.onStartJob(null));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));

        // The receiver's action is hidden, and so is the network check's service: the device reports a network
        service.onConnectivityChanged(new ConnectivityChecker(TaskExecutors.getDefault(), app) {
            @Override
            public synchronized void checkConnectivity(ConnectivityCallback callback) {
                callback.onResult(true, false);
            }
        });
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), work.getComponent().getClassName());
        assertTrue(service.onStopJob(null));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));

        Robolectric.buildService(SyncService.class, work).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Its status went to SyncProgressReceiver (which, under the hidden action names, shows nothing)
        assertEquals(SyncProgressReceiver.class.getName(), shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
        Notification error = shadowOf(notifications).getNotification(2);
        assertEquals(app.getString(R.string.error_upload_failed), error.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.message_upload_failed), error.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.btn_retry_not), error.actions[0].title);
        assertEquals(app.getString(R.string.btn_cancel_not), error.actions[1].title);
        assertEquals(RetryJobReceiver.class.getName(), shadowOf(error.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, db.getPendingRecibos().size());
        db.close();
    }

    @Test
    public void theProgressNotificationHoldsTheValueUnderItsMaximumAndClearsTheBarWhenDone() {
        NotificationHelper helper = new NotificationHelper(app);
        Notification running = helper.buildProgressNotification("Subiendo", "1 de 3", 300, 120).b();
        assertEquals(300, running.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(120, running.extras.getInt(Notification.EXTRA_PROGRESS));
        Notification done = helper.buildProgressNotification("Subiendo", "3 de 3", 300, 300).b();
        assertEquals(0, done.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }
}
