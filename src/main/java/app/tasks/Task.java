/*
 * Holds one completion under the object's lock. complete sets all three fields in one synchronized
 * step and throws IllegalStateException on a second call, so the synchronized getters see either
 * nothing or the whole outcome.
 */
package app.tasks;

/** The outcome of work that completes later: a result or an exception. */
public final class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    Task() {
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) {
            throw new IllegalStateException();
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
