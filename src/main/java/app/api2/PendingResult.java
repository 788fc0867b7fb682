package app.api2;

/** A result that an enqueued API call delivers once it has run. */
public abstract class PendingResult<R extends Result> {
}
