/*
 * Unchecked exception type that declares nothing of its own.
 */
package app.task;

public class DownloadTaskException extends RuntimeException {
}
