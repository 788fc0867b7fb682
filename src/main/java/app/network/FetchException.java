/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package app.network;

public class FetchException extends RuntimeException {
}
