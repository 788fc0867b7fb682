package app.zoom;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The app's executors: the main thread, and a background thread for network and disk work.
public class TaskExecutors {

    private static TaskExecutors instance;

    private final Executor io = Executors.newCachedThreadPool();

    private final Executor main = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() { }

    public static synchronized TaskExecutors getExecutor() {
        if (instance == null) {
            instance = new TaskExecutors();
        }
        return instance;
    }

    public static TaskExecutors getDefault() {
        return getExecutor();
    }

    public Executor mainExecutor() {
        return main;
    }

    public Executor ioExecutor() {
        return io;
    }
}
