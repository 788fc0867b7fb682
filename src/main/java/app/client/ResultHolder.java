/*
 * One method takes the finished result, typed by the parameter R.
 */
package app.client;

/** Receives the result of a call made through a remote service. */
public interface ResultHolder<R> {
    void setResult(R result);
}
