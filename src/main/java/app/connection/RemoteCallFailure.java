/*
 * A RuntimeException subclass that declares nothing of its own.
 */
package app.connection;

public class RemoteCallFailure extends RuntimeException {
}
