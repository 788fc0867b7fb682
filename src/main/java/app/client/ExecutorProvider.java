package app.client;

import java.util.concurrent.ExecutorService;

import app.concurrent.ExecutorSource;
import app.location.TextHelper;
import strings.StringTable;
import app.threads.NamedThreadFactory;

/**
 * Holds one shared ExecutorService created in the static initializer from ExecutorSource. It uses
 * a NamedThreadFactory whose name comes from StringTable and TextHelper, and passes the values 2
 * and 9 to newExecutor as they stand.
 */
public final class ExecutorProvider {
    private static final ExecutorService executor;

    static {
        int sample;
        executor = ExecutorSource.get().newExecutor(2, new NamedThreadFactory(StringTable.lookup(3,(sample=StringTable.nextValue()) * 5 % sample != 0 ? TextHelper.transform("", 105) : "")), 9);
    }

    public static ExecutorService getExecutor(){
        return executor;
    }
}
