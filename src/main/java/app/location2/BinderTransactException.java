/*
 * Unchecked exception that ServiceStub.onTransact catches, returning false for the transaction.
 */
package app.location2;

public class BinderTransactException extends RuntimeException {}
