/*
 * Unchecked exception caught by LocationRequestUpdate when creating CREATOR or a status-callback
 * update.
 */
package app.location2;

public class PendingIntentException extends RuntimeException {}
