/*
 * A bare RuntimeException subclass with no fields or methods.
 */
package app.ipc;

public class DeadRemoteException extends RuntimeException {
}
