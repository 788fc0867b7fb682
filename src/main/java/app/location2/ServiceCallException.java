/*
 * Unchecked exception that FusedLocationApiImpl.removeLocationUpdates turns into a null result.
 */
package app.location2;

public class ServiceCallException extends RuntimeException {}
