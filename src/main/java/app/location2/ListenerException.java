/*
 * Declares an unchecked exception with only a no-argument constructor.
 */
package app.location2;

public class ListenerException extends RuntimeException {
    public ListenerException() {
    }
}
