/*
 * getDefault creates the instance on first use under the class lock, and getExecutor returns that
 * same instance. io is one thread, so queued tasks run one at a time in order. mainExecutor posts
 * each Runnable to a main-looper Handler, so it runs later even when called on the main thread.
 */
package app.zoom;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors ConnectivityChecker runs on: a background thread for the probe and the main
 * thread for the answer. One shared instance.
 */
public class TaskExecutors {

    private static TaskExecutors instance;

    private final Executor io = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TaskExecutors getDefault() {
        if (instance == null) {
            instance = new TaskExecutors();
        }
        return instance;
    }

    public static TaskExecutors getExecutor() {
        return getDefault();
    }

    public Executor ioExecutor() {
        return io;
    }

    public Executor mainExecutor() {
        return mainHandler::post;
    }
}
