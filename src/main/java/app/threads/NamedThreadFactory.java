/*
 * Every thread gets the same name, so threads from one factory cannot be told apart by name alone.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

/** Makes threads that carry the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
