/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.task;

public class CountTaskException extends RuntimeException {
}
