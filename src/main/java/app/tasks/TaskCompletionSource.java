/*
 * Each source owns exactly one Task, so a second setResult or setException reaches Task.complete
 * and throws IllegalStateException.
 */
package app.tasks;

/** Completes its task once, with a result or an exception. */
public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
