/*
 * Unchecked exception that LocationServiceClient.removeLocationUpdates swallows.
 */
package app.location2;

public class RemoteCallException extends RuntimeException {}
