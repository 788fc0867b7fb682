/*
 * Seeds one receipt with a linked photo, launches MainActivity and checks that it leaves a pending
 * job bound to NetworkSchedulerService with an any-network constraint. Starting that job registers
 * a ConnectivityReceiver, and stopping it removes the receiver again. SyncService work is then
 * enqueued and run with AsyncTask work executed inline, so the upload's exception reaches the test
 * thread. The test expects the innermost cause to come from NotificationHelper, and the receipt to
 * remain pending.
 */
package com.example.itsystems.projectsicoamovil.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Intent;

import app.core.NotificationHelper;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.NetworkSchedulerService;
import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

    /**
     * The Robolectric application is shared by the database helper, the job scheduler and the
     * shadow that tracks registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theScheduledJobWatchesConnectivityAndTheUploadStopsAtTheHiddenNotificationService() {
        DatabaseHelper db = new DatabaseHelper(app);
        ContentValues recibo = new ContentValues();
        recibo.put("bico", "A123456");
        // The row id is narrowed to int to link the photo. SQLite's insert returns -1 on failure,
        // which would tie the photo to no receipt.
        int idRecibo = (int) db.getWritableDatabase().insert("recibos", null, recibo);
        // The photo row points at the receipt through idRecibo, the second-to-last argument.
        db.saveFoto(1, "foto1.jpg", "19.41", "-102.05", 0, idRecibo, 1);

        Robolectric.buildActivity(MainActivity.class).create();
        // get(0) relies on MainActivity's create having scheduled at least one job; an empty list
        // would throw IndexOutOfBoundsException here.
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(NetworkSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        NetworkSchedulerService service = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        // onStartJob is called directly with null parameters; returning true keeps the job running
        // with its receiver registered until onStopJob.
        assertTrue(service.onStartJob(null));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));
        // Returning true from onStopJob asks the scheduler to reschedule. The next check confirms
        // the receiver was unregistered rather than left behind.
        assertTrue(service.onStopJob(null));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver));

        // Enqueued as NetworkSchedulerService and RetryJobReceiver enqueue it, the upload runs in the background
        // and stops where NotificationHelper looks up the notification service under its hidden name
        SyncService.enqueueWork(app, new Intent(app, SyncService.class));
        // The enqueued work appears as a started service; its intent is reused below to build and
        // start the service.
        Intent work = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), work.getComponent().getClassName());
        // AsyncTask background work now runs on the calling thread, so the upload's exception
        // surfaces inside this try block instead of on a worker.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Robolectric.buildService(SyncService.class, work).create().startCommand(0, 1);
            // Reaching this line means the command returned normally, which the test rejects.
            fail();
        } catch (RuntimeException e) {
            // Walks to the innermost cause, because the exception can arrive wrapped by the
            // service lifecycle or the task.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof NullPointerException);
            assertTrue(Arrays.stream(cause.getStackTrace()).anyMatch(f -> f.getClassName().equals(NotificationHelper.class.getName())));
        }
        // The upload never completed, so the one seeded receipt is still reported as pending.
        assertEquals(1, db.getPendingRecibos().size());
        db.close();
    }
}
