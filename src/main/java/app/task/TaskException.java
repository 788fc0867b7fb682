/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package app.task;

public class TaskException extends RuntimeException {
}
