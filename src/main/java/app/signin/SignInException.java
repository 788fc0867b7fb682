/*
 * Unchecked sign-in exception type carrying no message, cause or extra state.
 */
package app.signin;

public class SignInException extends RuntimeException {
}
