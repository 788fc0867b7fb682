/*
 * LocationCallback is an unchecked exception type with no members of its own.
 */
package app.signin;

public class LocationCallback extends RuntimeException {
}
