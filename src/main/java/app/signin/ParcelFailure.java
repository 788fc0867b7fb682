/*
 * ParcelFailure is an unchecked exception that declares no fields, constructors or methods.
 */
package app.signin;

public class ParcelFailure extends RuntimeException {
}
