/*
 * Unchecked exception type carrying nothing beyond RuntimeException.
 */
package app.location2;

public class TokenData extends RuntimeException {
}
