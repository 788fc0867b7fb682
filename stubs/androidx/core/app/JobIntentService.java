// Stand-in for AndroidX core's androidx.core.app.JobIntentService (not served): enqueueWork starts
// the service with the work, and the service hands each intent to onHandleWork on AsyncTask's
// background thread, then stops itself.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

public abstract class JobIntentService extends Service {

    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        // The jobId is ignored, unlike AndroidX, which uses it to schedule the work as a job on
        // Android 8 and later.
        context.startService(new Intent(work).setComponent(new ComponentName(context, cls)));
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                onHandleWork(intent);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                stopSelf(startId);
            }
        }.execute();
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
