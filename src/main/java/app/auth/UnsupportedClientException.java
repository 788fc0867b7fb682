/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.auth;

public class UnsupportedClientException extends RuntimeException {
}
