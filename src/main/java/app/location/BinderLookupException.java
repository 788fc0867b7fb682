/*
 * Declares an unchecked exception with no fields; LocationListenerStub.asInterface catches it and
 * returns null.
 */
package app.location;

public class BinderLookupException extends RuntimeException {
}
