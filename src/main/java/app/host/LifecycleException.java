/*
 * A RuntimeException subclass that declares no members.
 */
package app.host;

public class LifecycleException extends RuntimeException {
}
