/*
 * One shared instance makes fixed-size pools whose threads come from the given factory, with their
 * priority set before the pool starts them.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Makes executors whose threads run at a given priority. */
public final class ExecutorSource {
    private static final ExecutorSource INSTANCE = new ExecutorSource();

    public static ExecutorSource get() {
        return INSTANCE;
    }

    public ExecutorService newExecutor(int threads, ThreadFactory factory, int priority) {
        return Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = factory.newThread(runnable);
            // setPriority throws IllegalArgumentException for values outside MIN_PRIORITY to
            // MAX_PRIORITY. That error surfaces when the pool makes a thread, not when newExecutor
            // is called.
            thread.setPriority(priority);
            return thread;
        });
    }
}
