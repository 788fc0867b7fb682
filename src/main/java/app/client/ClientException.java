/*
 * Unchecked exception that declares no fields or constructors of its own.
 */
package app.client;

public class ClientException extends RuntimeException {
}
